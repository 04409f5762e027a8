package stub.backend;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Leases (租赁房源, table "leases"): list, publish, edit. Publish and edit are multipart: fields and "file" parts.
 * The room's names come from the "blocks" (BLOCKNAME, as the room picker shows it) and "units" (UNITNO) tables.
 */
class Leases {

    static void register(final Backend b) {
        b.route("pm/getLeaseHouse.do", req -> Backend.list(Backend.page(b.where("leases", "COMMUNITYID", req.get("COMMUNITYID")), req), req));
        b.route("owner/addLeaseHouse", req -> {
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            row.put("RID", String.valueOf(b.nextId()));
            row.put("CREDATE", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            fill(b, row, req);
            b.table("leases").add(row);
            return Backend.ok("发布成功");
        });
        b.route("pm/editLeaseHouse.do", req -> {
            Map<String, Object> row = b.find("leases", "RID", req.get("RID"));
            if (row == null) {
                return Backend.fail("房源不存在");
            }
            fill(b, row, req);
            return Backend.ok("修改成功");
        });
    }

    /** The fields the add screen sends; the uploaded pictures replace IMAGES. */
    private static void fill(Backend b, Map<String, Object> row, Backend.Req req) {
        for (String k : new String[]{"COMMUNITYID", "COMPANYID", "USERID", "BLOCKID", "UNITID", "TITLE", "ROOM", "AREA",
                "PRICE", "CONTENT", "LXR", "LXDH"}) {
            row.put(k, req.get(k));
        }
        Map<String, Object> block = b.find("blocks", "RID", req.get("BLOCKID"));
        Map<String, Object> unit = b.find("units", "RID", req.get("UNITID"));
        row.put("BLOCKNO", block == null ? "" : block.get("BLOCKNAME"));
        row.put("UNITNO", unit == null ? "" : unit.get("UNITNO"));
        List<String> files = req.files.get("file");
        row.put("IMAGES", files == null ? "" : String.join(",", files));
    }
}
