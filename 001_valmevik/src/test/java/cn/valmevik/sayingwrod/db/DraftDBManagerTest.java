/*
 * Exercises DraftDBManager's draft storage under Robolectric. Rows are created through the draft()
 * and insert() helpers, then read back, updated, replaced, listed, limited, deleted and turned
 * into typed video objects. Every test works on the one manager field, which close() shuts after
 * each test. ids() and join() turn a returned list into one comma-separated id string, so a whole
 * ordering can be checked in a single assertion. The ordering tests insert rows out of time order,
 * so they pass only if lists are sorted by each draft's time.
 */
package cn.valmevik.sayingwrod.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.valmevik.sayingwrod.bean.DraftBean;
import cn.valmevik.sayingwrod.view.bean.AnimVideoObject;
import cn.valmevik.sayingwrod.view.bean.BookVideoObject;
import cn.valmevik.sayingwrod.view.bean.ChatMomentObject;
import cn.valmevik.sayingwrod.view.bean.ChatVideoObject;
import cn.valmevik.sayingwrod.view.bean.FlowPhotoBean;
import cn.valmevik.sayingwrod.view.bean.FreehandEditVideoObject;
import cn.valmevik.sayingwrod.view.bean.Magic3DVideoObject;
import cn.valmevik.sayingwrod.view.bean.MultiScreenVideoObject;
import cn.valmevik.sayingwrod.view.bean.MusicSubEditVideoObject;
import cn.valmevik.sayingwrod.view.bean.OldPictureBean;
import cn.valmevik.sayingwrod.view.bean.SubEditVideoObject;
import cn.valmevik.sayingwrod.view.bean.TransferFlowersObject;
import cn.valmevik.sayingwrod.view.bean.TriptychCoverObject;
import cn.valmevik.sayingwrod.view.bean.VideoObject;

@RunWith(RobolectricTestRunner.class)
public class DraftDBManagerTest {

    /**
     * Every draft carries this JSON body; its filePath and destination values are checked again
     * after the body has been turned into a typed object.
     */
    private static final String CONTENT = "{\"filePath\":\"/sdcard/a.mp4\",\"destination\":7}";

    private final DraftDBManager<VideoObject> manager = new DraftDBManager<>();

    @After
    public void close() {
        manager.close();
    }

    /**
     * Builds a draft that has not been saved. The name is derived from time so rows differ: time
     * 100 gives "draft 100".
     */
    private static DraftBean<VideoObject> draft(String content, int target, long time, boolean needRestore) {
        DraftBean<VideoObject> bean = new DraftBean<>();
        bean.setName("draft " + time);
        bean.setContent(content);
        bean.setTarget(target);
        bean.setTime(time);
        bean.setNeedRestore(needRestore);
        return bean;
    }

    /**
     * Always uses target 5. The id that insertModel returns is narrowed to int because getById and
     * delById take ints.
     */
    private int insert(long time, boolean needRestore) {
        return (int) manager.insertModel(draft(CONTENT, 5, time, needRestore));
    }

    /**
     * Keeps list order, so an ordering assertion can compare ids position by position.
     */
    private static int[] ids(List<DraftBean<? extends VideoObject>> list) {
        int[] ids = new int[list.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = list.get(i).getId();
        }
        return ids;
    }

    @Test
    public void insertedDraftIsReadBackById() {
        DraftBean<VideoObject> bean = draft(CONTENT, 2, 100L, false);
        bean.setId(42);
        // The preset id 42 is not kept: the row is stored under the id insertModel returns, and
        // the assertNull below shows that no row has id 42.
        int id = (int) manager.insertModel(bean);

        DraftBean read = manager.getById(id);
        assertEquals(id, read.getId());
        assertEquals(CONTENT, read.getContent());
        assertEquals(2, read.getTarget());
        assertNull(manager.getById(42));
    }

    @Test
    public void updateAndReplaceByIdOverwriteTheRow() {
        int id = insert(100L, false);

        DraftBean<VideoObject> changed = draft("{\"filePath\":\"/b.mp4\"}", 9, 200L, false);
        changed.setId(id);
        assertTrue(manager.updateModel(changed));
        assertEquals(9, manager.getById(id).getTarget());

        DraftBean<VideoObject> replaced = draft("{\"filePath\":\"/c.mp4\"}", 4, 300L, false);
        replaced.setId(id);
        assertTrue(manager.replaceModel(replaced));
        assertEquals("{\"filePath\":\"/c.mp4\"}", manager.getById(id).getContent());
        // replaceModel on an existing id overwrites that row rather than adding a second one.
        assertEquals(1, manager.getAll().size());

        // id + 1 names no row, so updateModel reports false; a null bean also gives false rather
        // than throwing.
        changed.setId(id + 1);
        assertFalse(manager.updateModel(changed));
        assertFalse(manager.updateModel(null));
    }

    @Test
    public void getAllListsNewestFirst() {
        // Times are 100, 300, 200 in insertion order, so the expected order newest, middle, oldest
        // can only come from sorting by time.
        int oldest = insert(100L, false);
        int newest = insert(300L, false);
        int middle = insert(200L, false);

        assertEquals(newest + "," + middle + "," + oldest, join(ids(manager.getAll())));
    }

    @Test
    public void getTopReturnsAtMostTheNewestN() {
        insert(100L, false);
        int newest = insert(300L, false);
        int middle = insert(200L, false);

        // getTop(2) gives the two newest rows. Asking for 5 with only three rows gives all three,
        // and 0 gives an empty list.
        assertEquals(newest + "," + middle, join(ids(manager.getTop(2))));
        assertEquals(3, manager.getTop(5).size());
        assertTrue(manager.getTop(0).isEmpty());
    }

    @Test
    public void getByNeedRestoreGivesTheNewestMarkedDraft() {
        // With no rows the result is null. Afterwards the newer unmarked draft (300) is passed
        // over, and the marked draft with time 200 wins over the one with time 100.
        assertNull(manager.getByNeedRestore());
        insert(100L, true);
        int marked = insert(200L, true);
        insert(300L, false);

        assertEquals(marked, manager.getByNeedRestore().getId());
    }

    @Test
    public void deleteByIdAndByIds() {
        int a = insert(100L, false);
        int b = insert(200L, false);
        int c = insert(300L, false);

        assertTrue(manager.delById(a));
        // Deleting an id that is already gone reports false; delByIds on ids that are all gone
        // does the same below.
        assertFalse(manager.delById(a));
        assertTrue(manager.delByIds(new Integer[]{b, c}));
        assertTrue(manager.getAll().isEmpty());
        assertFalse(manager.delByIds(new Integer[]{b}));
    }

    @Test
    public void restoredDraftCarriesTheVideoObjectOfItsTarget() {
        // Maps each draft target to the class getSubVideoObject must build. Targets 5, 9, 10 and
        // 11 all share SubEditVideoObject. LinkedHashMap keeps insertion order, so rows are
        // written and checked in the listed order.
        Map<Integer, Class<?>> types = new LinkedHashMap<>();
        types.put(2, AnimVideoObject.class);
        types.put(3, BookVideoObject.class);
        types.put(4, MultiScreenVideoObject.class);
        types.put(5, SubEditVideoObject.class);
        types.put(6, MusicSubEditVideoObject.class);
        types.put(7, FreehandEditVideoObject.class);
        types.put(9, SubEditVideoObject.class);
        types.put(10, SubEditVideoObject.class);
        types.put(11, SubEditVideoObject.class);
        types.put(19, ChatVideoObject.class);
        types.put(20, ChatMomentObject.class);
        types.put(26, TriptychCoverObject.class);
        types.put(31, FlowPhotoBean.class);
        types.put(33, TransferFlowersObject.class);
        types.put(34, Magic3DVideoObject.class);
        types.put(48, OldPictureBean.class);
        Gson gson = new Gson();
        for (Map.Entry<Integer, Class<?>> e : types.entrySet()) {
            int target = e.getKey();
            // The target is also used as the time, so each inserted row is distinct.
            int id = (int) manager.insertModel(draft(CONTENT, target, target, false));

            VideoObject restored = manager.getById(id).getSubVideoObject();
            assertSame("target " + target, e.getValue(), restored.getClass());
            // Gson lists the object's fields, which shows that the JSON content was copied into
            // the object whatever its class.
            JsonObject fields = gson.toJsonTree(restored).getAsJsonObject();
            assertEquals("/sdcard/a.mp4", fields.get("filePath").getAsString());
            assertEquals(7, fields.get("destination").getAsInt());
            // only the subtitle, music and freehand editors are told they come from the draft box
            assertEquals("target " + target, target >= 5 && target <= 7, fields.get("fromDraftBox").getAsBoolean());
        }

        // Target 8 has no entry in the table, so getSubVideoObject returns null for it.
        int other = (int) manager.insertModel(draft(CONTENT, 8, 1L, false));
        assertNull(manager.getById(other).getSubVideoObject());
    }

    /**
     * Joins the ids with commas and leaves no trailing comma: {3, 1} gives "3,1".
     */
    private static String join(int[] ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(id);
        }
        return sb.toString();
    }
}
