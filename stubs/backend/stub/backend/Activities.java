/*
 * Handles the activities table: listing rows by community and type in pages, adding a row whose
 * names come from the users and communities tables, and editing or deleting a row found by RID;
 * add and edit both use fill, which copies the form fields, FEE and the stored picture names.
 */
package stub.backend;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** Community activities (活动): list, add, edit, delete; pictures arrive as multipart "file" parts. */
class Activities {

    static void register(final Backend b) {
        b.route("cf/getActivty.do", new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                List<Map<String, Object>> rows = b.where("activities", "COMMUNITYID", req.get("COMMUNITYID"));
                rows.retainAll(b.where("activities", "TYPE", req.get("TYPE")));
                return Backend.list(Backend.page(rows, req), req);
            }
        });
        b.route("cf/addActivty.do", new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<String, Object> row = new java.util.LinkedHashMap<String, Object>();
                Map<String, Object> user = b.find("users", "USERID", req.get("USERID"));
                Map<String, Object> community = b.find("communities", "COMMUNITYID", req.get("COMMUNITYID"));
                row.put("RID", String.valueOf(b.nextId()));
                row.put("COMMUNITYID", req.get("COMMUNITYID"));
                row.put("TYPE", req.get("TYPE"));
                row.put("STATUS", "A");
                row.put("CREBY", req.get("USERID"));
                row.put("REALNAME", user == null ? "" : user.get("CONTACT"));
                row.put("USERNAME", user == null ? "" : user.get("USERNAME"));
                row.put("COMMUNITYNAME", community == null ? "" : community.get("COMMUNITYNAME"));
                row.put("CREDATE", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                row.put("COMMENTCOUNT", 0);
                row.put("LIKECOUNT", 0);
                row.put("ISLIKE", 0);
                row.put("SHOPIMAGE", "");
                fill(row, req);
                b.table("activities").add(row);
                return Backend.ok("发布成功");
            }
        });
        b.route("cf/editActivty.do", new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<String, Object> row = b.find("activities", "RID", req.get("RID"));
                if (row == null) {
                    return Backend.fail("活动不存在");
                }
                fill(row, req);
                return Backend.ok("修改成功");
            }
        });
        b.route("cf/delActivty.do", new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<String, Object> row = b.find("activities", "RID", req.get("RID"));
                if (row == null) {
                    return Backend.fail("活动不存在");
                }
                b.table("activities").remove(row);
                return Backend.ok("删除成功");
            }
        });
    }

    /** The fields the add screen sends; the uploaded pictures replace PIC. */
    private static void fill(Map<String, Object> row, Backend.Req req) {
        for (String k : new String[]{"AC_NAME", "STARTTIME", "ENDTIME", "TEL", "ADDR", "CONTENT"}) {
            row.put(k, req.get(k));
        }
        row.put("FEE", req.getInt("FEE", 0));
        List<String> files = req.files.get("file");
        row.put("PIC", files == null ? "" : String.join(",", files));
    }
}
