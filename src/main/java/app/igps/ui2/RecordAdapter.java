/*
 * Adapts two kinds of list to a RecyclerView, fixed by which constructor ran: publication results
 * shown in ResultViewHolder rows, or volcanoes shown in VolcanoViewHolder rows. Every adapter
 * method switches on viewType, so inflation, binding, counting and ids all follow the same mode.
 * In result mode, binding fills the date and title from metadata fields, attaches an open action
 * and a share listener, and downloads the thumbnail off the main thread. In volcano mode it shows
 * the name, region, alert level and background, plus an icon matched by volcano code.
 */
package app.igps.ui2;

import app.dortaro.ui.VolcanoInfo;
import app.dortaro.ui.VolcanoViewHolder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.igps.ui.ActionClickListener;
import app.igps.igpservicios.R;
import app.igps.igpservicios.dortaro.VolcanoFirebase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.maps.MapsHelper;
import common.MetadataEntry;
import common.PublicationRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.recyclerview.widget.RecyclerView;

public final class RecordAdapter extends RecyclerView.Adapter {

    public final List items;
    public final Context context;

    // 0: publication results, 1: volcano list
    public final int viewType;

    /**
     * Java picks between the two constructors by the static type of the argument. A variable
     * declared as ArrayList selects volcano mode even if it holds publication records, while one
     * declared as List selects result mode.
     */
    public RecordAdapter(Context context, ArrayList items) {
        viewType = 1;

        this.context = context;
        this.items = items;
    }

    public RecordAdapter(Context context, List items) {
        viewType = 0;

        this.items = items;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                // In result mode a null list fails through checkNotNull, while volcano mode calls
                // size directly and fails with a NullPointerException.
                List list = items;
                Integer valueOf;
                if (list != null) {
                    valueOf = list.size();
                } else {
                    valueOf = null;
                }
                Intrinsics.checkNotNull(valueOf);
                return valueOf;
            default:
                return items.size();
        }
    }

    @Override
    public long getItemId(int position) {
        switch (viewType) {
            case 1:
                // Volcano rows use their position as a stable id. Result rows get the base class
                // default, NO_ID.
                return position;
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (viewType) {
            case 0:
                ResultViewHolder resultViewHolder = (ResultViewHolder) holder;
                List list = items;
                PublicationRecord record = null;

                if (list != null) {
                    record = (PublicationRecord) list.get(i);
                }

                List metadata = null;

                if (record != null) {
                    metadata = record.metadata;
                }

                // A null record, whether from a null list or a null element, leaves metadata null
                // and fails here before any view is bound.
                Intrinsics.checkNotNull(metadata);
                String fecha = "";
                String titulo = fecha;

                // fecha is taken from field id 15 (date.issued). When the list has fields but none with id 15,
                // fecha ends as "nulo"; an empty list leaves it "".
                for (MetadataEntry mDetalle : (List<MetadataEntry>) metadata) {
                    // Example: fields with ids 7 and then 15 set fecha to "nulo" on the first
                    // pass, and then to the value of field 15, which replaces it.
                    Integer field = mDetalle.metadataFieldId;
                    if (field != null && field == 15) {
                        fecha = String.valueOf(mDetalle.value);
                        break;
                    }
                    fecha = "nulo";
                }

                // titulo is taken from field id 64 (title) and stays "" when no such field exists.
                for (MetadataEntry mDetalle : (List<MetadataEntry>) metadata) {
                    Integer field = mDetalle.metadataFieldId;
                    if (field != null && field == 64) {
                        titulo = String.valueOf(mDetalle.value);
                        break;
                    }
                }
                for (MetadataEntry mDetalle : (List<MetadataEntry>) metadata) {
                    Integer field = mDetalle.metadataFieldId;
                    if (field != null && field == 53) {
                        break;
                    }
                }

                // Each bind attaches new listeners that replace those of the row's previous item.
                // The share listener keeps index i and looks the record up again when clicked.
                resultViewHolder.firstButton.setOnClickListener(new ActionClickListener(4, record, this));
                resultViewHolder.secondButton.setOnClickListener(new ShareLinkListener(this, i));
                resultViewHolder.subtitleView.setText(MapsHelper.truncate(fecha, 100));
                resultViewHolder.titleView.setText(MapsHelper.truncate(titulo, 140));

                Intrinsics.checkNotNull(list);
                list.size();

                // Each bind starts its own single-thread executor for the thumbnail download, shut
                // down once that download ends. The image arrives later on the main thread.
                ExecutorService executors = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());
                Ref.ObjectRef bitmapRef = new Ref.ObjectRef();

                // The handler on the main looper lets the task hand the decoded bitmap back to the
                // UI thread. Calling shutdown right after execute still lets the queued download
                // run, and then ends the thread.
                executors.execute(new BackgroundTask(record, bitmapRef, handler, resultViewHolder, 0));
                executors.shutdown();
                return;
            default:
                VolcanoViewHolder viewHolder = (VolcanoViewHolder) holder;
                // The item is read at getAdapterPosition rather than at the bound index i.
                VolcanoFirebase volcanoFirebase = (VolcanoFirebase) items.get(viewHolder.getAdapterPosition());
                VolcanoInfo volcanoInfo = VolcanoInfo.findByCode(volcanoFirebase.getCodigo());
                viewHolder.layout.setBackgroundResource(volcanoFirebase.getBackgroundDrawable());
                viewHolder.levelView.setText("Volcán " + volcanoFirebase.getNombre());
                viewHolder.nameView.setText("Región: " + volcanoFirebase.getRegion());
                viewHolder.numberView.setText("Nivel de alerta volcánica: " + volcanoFirebase.getAlertLevelName());
                // A volcano code with no matching VolcanoInfo clears the icon, so a recycled row
                // does not keep another volcano's icon.
                viewHolder.iconView.setImageDrawable(volcanoInfo != null ? context.getDrawable(volcanoInfo.iconRes) : null);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        switch (viewType) {
            case 0:
                Context context = parent.getContext();

                View inflate = LayoutInflater.from(context).inflate(R.layout.item_view_resultado, parent, false);
                Intrinsics.checkNotNull(inflate);
                return new ResultViewHolder(inflate);
            default:
                // Volcano rows inflate with the adapter's own context instead of the parent's, and
                // the holder's view fields are assigned here, after construction.
                View inflate2 = LayoutInflater.from(this.context).inflate(R.layout.item_volcan, parent, false);
                VolcanoViewHolder viewHolder = new VolcanoViewHolder(inflate2);
                viewHolder.layout = inflate2.findViewById(R.id.item_layout);
                viewHolder.levelView = (TextView) inflate2.findViewById(R.id.nivelalerta0);
                viewHolder.nameView = (TextView) inflate2.findViewById(R.id.volcanname0);
                viewHolder.numberView = (TextView) inflate2.findViewById(R.id.volcannumber);
                viewHolder.iconView = inflate2.findViewById(R.id.imageView3);
                return viewHolder;
        }
    }
}
