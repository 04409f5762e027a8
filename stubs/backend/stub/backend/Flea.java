/*
 * Pages a community's fleas in one STATE, and sets a row's STATE by RID.
 */
package stub.backend;

import java.util.List;
import java.util.Map;

/** Flea market (跳蚤市场): listings of a community in a state; a listing's state changes (R cancelled, N finished). */
class Flea {

    static void register(final Backend b) {
        b.route("cf/getFlea.do", new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                List<Map<String, Object>> rows = b.where("fleas", "COMMUNITYID", req.get("COMMUNITYID"));
                rows.retainAll(b.where("fleas", "STATE", req.get("STATE")));
                return Backend.list(Backend.page(rows, req), req);
            }
        });
        b.route("cf/stateFlea.do", new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<String, Object> row = b.find("fleas", "RID", req.get("RID"));
                if (row == null) {
                    return Backend.fail("商品不存在");
                }
                row.put("STATE", req.get("STATE"));
                return Backend.ok("操作成功");
            }
        });
    }
}
