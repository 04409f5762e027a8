package stub.backend;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Community notices: list (newest first), view (counts one view), publish. */
class Notices {

    static void register(final Backend b) {
        b.route("owner/getNotice.do", new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                List<Map<String, Object>> rows = b.where("notices", "COMMUNITYID", req.get("COMMUNITYID"));
                Collections.sort(rows, new Comparator<Map<String, Object>>() {
                    @Override
                    public int compare(Map<String, Object> x, Map<String, Object> y) {
                        return Double.compare(((Number) y.get("RID")).doubleValue(), ((Number) x.get("RID")).doubleValue());
                    }
                });
                return Backend.list(Backend.page(rows, req), req);
            }
        });
        b.route("owner/viewNotice", new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<String, Object> notice = b.find("notices", "RID", req.get("RID"));
                if (notice == null) {
                    return Backend.fail("公告不存在");
                }
                notice.put("VIEWS", ((Number) notice.get("VIEWS")).intValue() + 1);
                Map<String, Object> r = Backend.ok("查询成功");
                r.put("data", notice);
                return r;
            }
        });
        b.route("pm/addNotice.do", new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<String, Object> user = b.find("users", "USERID", req.get("USERID"));
                Map<String, Object> notice = new LinkedHashMap<String, Object>();
                notice.put("RID", b.nextId());
                notice.put("COMMUNITYID", req.get("COMMUNITYID"));
                notice.put("COMPANYID", req.get("COMPANYID"));
                notice.put("NOTICETITLE", req.get("NOTICETITLE"));
                notice.put("REMARK", req.get("REMARK"));
                notice.put("CREBY", req.get("USERID"));
                notice.put("CREBYNAME", user == null ? null : user.get("CONTACT"));
                notice.put("CREDATE", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                notice.put("VIEWS", 0);
                b.table("notices").add(notice);
                return Backend.ok("发布成功");
            }
        });
    }
}
