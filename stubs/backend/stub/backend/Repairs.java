package stub.backend;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** Repair orders ("troubles") and the workers they are dispatched to: list, worker list, dispatch. */
class Repairs {

    static void register(final Backend b) {
        b.route("pm/getFdTrouble", new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                // The app pages by 20 without sending PAGESIZE.
                if (req.get("PAGESIZE") == null) {
                    req.params.put("PAGESIZE", "20");
                }
                return Backend.list(Backend.page(b.where("troubles", "COMMUNITYID", req.get("COMMUNITYID")), req), req);
            }
        });
        // The worker list BaoxiuDetails offers in ChooseDialog.
        b.route("pm/getJober.do", new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                List<Map<String, Object>> rows = b.where("jobers", "COMMUNITY_ID", req.get("COMMUNITYID"));
                return Backend.list(rows, req);
            }
        });
        // Dispatches the order to ACCEPTERID: it is then accepted (S) with its dispatch time.
        b.route("pm/editTrouble.do", new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<String, Object> trouble = b.find("troubles", "RID", req.get("RID"));
                Map<String, Object> jober = b.find("jobers", "USER_ID", req.get("ACCEPTERID"));
                if (trouble == null || jober == null) {
                    return Backend.fail("报修单或维修人员不存在");
                }
                trouble.put("ACCEPTERID", req.get("ACCEPTERID"));
                trouble.put("ACCEPTERNAME", jober.get("NAME"));
                trouble.put("DISPATCHID", req.get("USERID"));
                trouble.put("DISPATCHTIME", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                trouble.put("STATE", "S");
                return Backend.ok("派单成功");
            }
        });
    }
}
