package stub.backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Housing: blocks ("blocks"), their floors/cells ("cells"), rooms ("units"), the people bound to a room
 * ("occupants") and the certification requests waiting for review ("certifications"). Rooms and people
 * are returned with their block, cell and room names joined in.
 */
class Housing {

    static void register(final Backend b) {
        b.route("pm/getBlock.do", req -> Backend.list(b.where("blocks", "COMMUNITYID", req.get("COMMUNITYID")), req));
        b.route("pm/getCell.do", req -> Backend.list(b.where("cells", "BLOCKID", req.get("BLOCKID")), req));
        b.route("pm/getFdUnit.do", req -> {
            List<Map<String, Object>> rooms = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> unit : b.where("units", "BLOCKID", req.get("BLOCKID"))) {
                Map<String, Object> room = new LinkedHashMap<String, Object>(unit);
                room.put("HASBILL", b.where("bills", "UNITID", Backend.text(unit.get("RID"))).isEmpty() ? "N" : "Y");
                rooms.add(room);
            }
            return Backend.list(rooms, req);
        });
        b.route("pm/addUnit.do", req -> {
            if (b.find("blocks", "RID", req.get("BLOCKID")) == null) {
                return Backend.fail("楼栋不存在");
            }
            Map<String, Object> unit = new LinkedHashMap<String, Object>();
            unit.put("RID", b.nextId());
            unit.put("COMMUNITYID", req.getInt("COMMUNITYID", 0));
            unit.put("BLOCKID", req.getInt("BLOCKID", 0));
            unit.put("CELLID", req.getInt("CELLID", 0));
            unit.put("UNITNO", req.get("UNITNO"));
            unit.put("UNITTYPE", req.get("UNITTYPE"));
            unit.put("UNITAREA", Double.parseDouble(req.get("UNITAREA")));
            unit.put("STATE", "A");
            unit.put("CREDATE", LocalDate.now().toString());
            b.table("units").add(unit);
            return Backend.ok("添加成功");
        });
        b.route("pm/getFdUnitUser.do", req -> Backend.list(joined(b, b.where("occupants", "UNITID", req.get("UNITID"))), req));
        b.route("pm/delUnitUser.do", req -> b.table("occupants").remove(b.find("occupants", "RID", req.get("RID")))
                ? Backend.ok("删除成功") : Backend.fail("绑定不存在"));
        // 认证申请列表（STATE A 待审核）
        b.route("pm/getUnitUser.do", req -> {
            List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> row : joined(b, b.where("certifications", "STATE", req.get("STATE") == null ? "A" : req.get("STATE")))) {
                if (req.get("COMMUNITYID") == null || req.get("COMMUNITYID").equals(Backend.text(row.get("COMMUNITYID")))) {
                    rows.add(row);
                }
            }
            return Backend.list(Backend.page(rows, req), req);
        });
        b.route("pm/chenkUnitUser.do", req -> {
            Map<String, Object> request = pending(b, req.get("RID"));
            if (request == null) {
                return Backend.fail("该认证申请已处理");
            }
            audit(request, "Y", "已认证");
            Map<String, Object> occupant = new LinkedHashMap<String, Object>();
            occupant.put("RID", b.nextId());
            occupant.put("UNITID", req.getInt("UNITID", 0));
            occupant.put("USERID", req.getInt("USERID", 0));
            for (String k : new String[]{"USERNAME", "MOBILE", "USERTYPE", "USERTYPE_DESC", "STATE", "STATE_DESC", "AUDITDATE"}) {
                occupant.put(k, request.get(k));
            }
            for (String k : new String[]{"DEPOSITVAL", "TXTRENT", "STARTDATE", "ENDDATE", "CYCLE", "INITWATER", "INITPOWER"}) {
                occupant.put(k, req.get(k));
            }
            occupant.put("CREDATE", request.get("AUDITDATE"));
            b.table("occupants").add(occupant);
            return Backend.ok("审核通过");
        });
        // 拒绝认证申请
        b.route("pm/refuseUnitUser.do", req -> {
            Map<String, Object> request = pending(b, req.get("RID"));
            if (request == null) {
                return Backend.fail("该认证申请已处理");
            }
            audit(request, "R", "已拒绝");
            return Backend.ok("已拒绝");
        });
    }

    private static Map<String, Object> pending(Backend b, String rid) {
        Map<String, Object> request = b.find("certifications", "RID", rid);
        return request != null && "A".equals(request.get("STATE")) ? request : null;
    }

    private static void audit(Map<String, Object> request, String state, String desc) {
        request.put("STATE", state);
        request.put("STATE_DESC", desc);
        request.put("AUDITDATE", LocalDate.now().toString());
    }

    /** Copies of the rows with their room's block, cell and number. */
    private static List<Map<String, Object>> joined(Backend b, List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> r = new LinkedHashMap<String, Object>(row);
            Map<String, Object> unit = b.find("units", "RID", Backend.text(row.get("UNITID")));
            Map<String, Object> block = b.find("blocks", "RID", Backend.text(unit.get("BLOCKID")));
            Map<String, Object> cell = b.find("cells", "RID", Backend.text(unit.get("CELLID")));
            r.put("COMMUNITYID", unit.get("COMMUNITYID"));
            r.put("BLOCKID", unit.get("BLOCKID"));
            r.put("BLOCKNO", block.get("BLOCKNO"));
            r.put("BLOCKNAME", block.get("BLOCKNAME"));
            r.put("CELLID", unit.get("CELLID"));
            r.put("CELLNAME", cell == null ? null : cell.get("CELLNAME"));
            r.put("UNITNO", unit.get("UNITNO"));
            out.add(r);
        }
        return out;
    }
}
