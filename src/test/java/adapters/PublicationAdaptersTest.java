/*
 * Checks how the response adapters decode JSON: which fields must be present, which come back
 * null, and how nested lists are built. Each test runs a JSON string through read and then
 * inspects the objects it built, or expects a NullPointerException when a required field is
 * missing.
 */
package adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader;
import com.apollographql.apollo3.api.json.JsonReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import common.MetadataEntry;
import common.MetadataValue;
import common.PaginatedItems;
import common.PublicationRecord;
import common.PublicationsData;
import model.CommunitiesData;
import model.TodosData;
import okio.Buffer;

/** The response adapters: required and nullable fields, and the lists they decode. */
@RunWith(RobolectricTestRunner.class)
public class PublicationAdaptersTest {

    /**
     * Single quotes become double quotes, so the test JSON needs no escaping; a quote inside a
     * value would be changed too.
     */
    private static Object read(Adapter<?> adapter, String json) throws IOException {
        JsonReader reader = new BufferedSourceJsonReader(new Buffer().writeUtf8(json.replace('\'', '"')));
        // The adapters read the fields of an object that is already open, so read opens the object
        // before fromJson and closes it after.
        reader.beginObject();
        Object value = adapter.fromJson(reader, CustomScalarAdapters.Empty);
        reader.endObject();
        return value;
    }

    @Test
    public void publicationRecordsNeedIdAndMetadataAndKeepTheRestNullable() throws IOException {
        // The input mixes a null handle, a missing thumbnail, an unknown field holding a nested
        // object that has to be skipped, and a second metadata entry that has only its id.
        PublicationRecord record = (PublicationRecord) read(PublicationDetailAdapter.instance,
                "{'id':'1','handle':null,'url_pdf':'/a.pdf','unknown':{'x':1},"
                        + "'metadata':[{'id':'9','value':'T','metadata_field_id':64},{'id':'10'}]}");
        assertEquals("1", record.id);
        assertNull(record.handle);
        assertNull(record.thumbnail);
        assertEquals("/a.pdf", record.urlPdf);
        assertEquals(2, record.metadata.size());
        MetadataEntry title = (MetadataEntry) record.metadata.get(0);
        assertEquals(Integer.valueOf(64), title.metadataFieldId);
        assertEquals("T", title.value);
        // Metadata entries keep their order, and a missing metadata_field_id reads as null.
        assertNull(((MetadataEntry) record.metadata.get(1)).metadataFieldId);

        // Each missing required field ends in a NullPointerException instead of a null field: the
        // record's id, its metadata list, and the id of a metadata entry.
        assertThrows(NullPointerException.class, () -> read(PublicationDetailAdapter.instance, "{'metadata':[]}"));
        assertThrows(NullPointerException.class, () -> read(PublicationDetailAdapter.instance, "{'id':'1'}"));
        assertThrows(NullPointerException.class, () -> read(PublicationDetailAdapter.instance, "{'id':'1','metadata':[{'value':'v'}]}"));
    }

    @Test
    public void latestPublicationsNeedTheirKeyAndMetadataButNoMetadataField() throws IOException {
        // Unlike the detail adapter, this one accepts an empty metadata object and reads both of
        // its fields as null.
        PublicationsData data = (PublicationsData) read(PublicationsLimitAdapter.instance,
                "{'todasPublicacionesConLimite':[{'id':'5','thumbnail':'/t.png','metadata':[{}]},{'id':'6','metadata':[]}]}");
        assertEquals(2, data.publications.size());
        assertEquals("/t.png", data.publications.get(0).thumbnail);
        MetadataValue empty = data.publications.get(0).metadata.get(0);
        assertNull(empty.metadataFieldId);
        assertNull(empty.value);
        assertTrue(data.publications.get(1).metadata.isEmpty());
        assertTrue(((PublicationsData) read(PublicationsLimitAdapter.instance, "{'todasPublicacionesConLimite':[]}")).publications.isEmpty());

        // A missing list key fails the same way, and so does a publication without metadata.
        assertThrows(NullPointerException.class, () -> read(PublicationsLimitAdapter.instance, "{}"));
        assertThrows(NullPointerException.class, () -> read(PublicationsLimitAdapter.instance, "{'todasPublicacionesConLimite':[{'id':'5'}]}"));
    }

    @Test
    public void pagedItemsAndCommunitiesCheckTheirRequiredFields() throws IOException {
        // A null itemsTodos is accepted, unlike the missing fields further down.
        assertNull(((TodosData) read(TodosListAdapter.instance, "{'itemsTodos':null}")).itemsTodos);
        PaginatedItems page = ((TodosData) read(TodosListAdapter.instance, "{'itemsTodos':{'paginatorInfo':"
                + "{'total':5,'count':2,'currentPage':1,'hasMorePages':true},'data':[{'id':'1','metadata':[]},{'id':'2','metadata':[]}]}}")).itemsTodos;
        assertEquals(5, page.paginatorInfo.total);
        assertTrue(page.paginatorInfo.hasMorePages);
        assertEquals("2", ((PublicationRecord) page.data.get(1)).id);
        // A paginator without hasMorePages fails, and a page without data fails even when its
        // total is 0.
        assertThrows(NullPointerException.class, () -> read(TodosListAdapter.instance,
                "{'itemsTodos':{'paginatorInfo':{'total':5,'count':2,'currentPage':1},'data':[]}}"));
        assertThrows(NullPointerException.class, () -> read(TodosListAdapter.instance,
                "{'itemsTodos':{'paginatorInfo':{'total':0,'count':0,'currentPage':1,'hasMorePages':false}}}"));

        // A missing name or description reads as null, but a community without an id fails, and so
        // does a reply with no communities key.
        CommunitiesData communities = (CommunitiesData) read(CommunitiesAdapter.instance,
                "{'communities':[{'id':'1','name':'Sismología'},{'id':'2','description':null}]}");
        assertEquals("Sismología", communities.communities.get(0).name);
        assertNull(communities.communities.get(1).name);
        assertThrows(NullPointerException.class, () -> read(CommunitiesAdapter.instance, "{'communities':[{'name':'x'}]}"));
        assertThrows(NullPointerException.class, () -> read(CommunitiesAdapter.instance, "{}"));
    }
}
