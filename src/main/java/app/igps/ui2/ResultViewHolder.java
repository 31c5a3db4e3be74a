/*
 * Holds the views of one publication result row: title and subtitle texts, a thumbnail image and
 * two buttons. They are found once in the inflated item, so RecordAdapter binds them without
 * searching again. Each lookup is checked for null, so a layout that lacks any of the five ids
 * fails when the holder is constructed.
 */
package app.igps.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.igps.igpservicios.R;
import kotlin.jvm.internal.Intrinsics;

import mehdi.sakout.fancybuttons.FancyButton;

import androidx.recyclerview.widget.RecyclerView;

public final class ResultViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final ImageView imageView;
    /**
     * On each bind, RecordAdapter attaches its open action to firstButton and its share listener
     * to secondButton.
     */
    public final FancyButton firstButton;
    public final FancyButton secondButton;

    public final TextView subtitleView;

    public ResultViewHolder(View item) {
        super(item);

        View findViewById = item.findViewById(R.id.resultitem_title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");

        titleView = (TextView) findViewById;

        // The thumbnail uses the id imageView3, the same id the volcano row layout uses for its
        // icon.
        View findViewById2 = item.findViewById(R.id.imageView3);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");

        imageView = (ImageView) findViewById2;

        View findViewById3 = item.findViewById(R.id.resultitem_button_upview);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");

        firstButton = (FancyButton) findViewById3;

        View findViewById4 = item.findViewById(R.id.resultitem_button_downview);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");

        secondButton = (FancyButton) findViewById4;

        View findViewById5 = item.findViewById(R.id.resultitem_subtitle);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");

        subtitleView = (TextView) findViewById5;
    }
}
