package stub.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Neighbour help posts (table "concurs"): list, count a view, offer help, the posts a user helps with. */
class Neighbour {

    static void register(final Backend b) {
        b.route("owner/getConcur", new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                return paged(b.where("concurs", "COMMUNITYID", req.get("COMMUNITYID")), req, "20");
            }
        });
        b.route("owner/getMyHelp", new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> row : b.where("concurs", "COMMUNITYID", req.get("COMMUNITYID"))) {
                    if (req.get("USERID").equals(Backend.text(row.get("HELPERID")))) {
                        rows.add(row);
                    }
                }
                return paged(rows, req, "10");
            }
        });
        b.route("owner/viewConcur", new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<String, Object> post = b.find("concurs", "RID", req.get("RID"));
                if (post == null) {
                    return Backend.fail("求助不存在");
                }
                String views = Backend.text(post.get("VIEWS"));
                post.put("VIEWS", String.valueOf((views == null || views.isEmpty() ? 0 : Integer.parseInt(views)) + 1));
                return Backend.ok("浏览已记录");
            }
        });
        b.route("owner/supplyHelp", new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<String, Object> post = b.find("concurs", "RID", req.get("RID"));
                Map<String, Object> helper = b.find("users", "USERID", req.get("USERID"));
                if (post == null || helper == null) {
                    return Backend.fail("求助或用户不存在");
                }
                if (!"A".equals(post.get("STATE"))) {
                    return Backend.fail("该求助已不在等待帮助");
                }
                post.put("STATE", "H");
                post.put("HELPERID", Integer.parseInt(req.get("USERID")));
                post.put("HELPERNAME", helper.get("CONTACT"));
                return Backend.ok("申请帮助成功");
            }
        });
    }

    /** The app sends no page size; the page is the one its list steps by. */
    private static Object paged(List<Map<String, Object>> rows, Backend.Req req, String size) {
        if (req.get("PAGESIZE") == null) {
            req.params.put("PAGESIZE", size);
        }
        return Backend.list(Backend.page(rows, req), req);
    }
}
