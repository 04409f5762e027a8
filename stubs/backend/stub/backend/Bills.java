/*
 * Stores posted bills in the bills table, with their fee lines nested under detail and named
 * through FEES; getBill.do copies each of a room's rows, moves the other fields under master,
 * reverses the list so the last stored comes first, and pages it.
 */
package stub.backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Bills of a room ("bills"): each row is the bill's master fields plus its fee lines under "detail".
 * addBill.do stores what Jiaofei_FaBu_Activity sends in DATA; getBill.do returns a room's bills newest first,
 * each as {master, detail} (vo.Payment).
 */
class Bills {

    private static final String[][] FEES = {{"A", "水费"}, {"B", "电费"}, {"C", "网费"}, {"D", "垃圾费"}, {"G", "其他费用"}};

    @SuppressWarnings("unchecked")
    static void register(final Backend b) {
        b.route("pm/addBill.do", req -> {
            Map<String, Object> unit = b.find("units", "RID", req.get("UNITID"));
            if (unit == null) {
                return Backend.fail("房间不存在");
            }
            Map<String, Object> data = Backend.GSON.fromJson(req.get("DATA"), Map.class);
            Map<String, Object> master = (Map<String, Object>) data.get("master");
            Map<String, Object> bill = new LinkedHashMap<String, Object>();
            int rid = b.nextId();
            bill.put("RID", rid);
            bill.put("UUID", "B" + rid);
            bill.put("UNITID", unit.get("RID"));
            bill.put("COMMUNITYID", req.getInt("COMMUNITYID", 0));
            bill.put("CREBY", req.get("USERID"));
            bill.put("CREDATE", LocalDate.now().toString());
            bill.put("BILLSTATE", "1");
            bill.put("STARTDATE", master.get("STARTDATE"));
            bill.put("ENDDATE", master.get("ENDDATE"));
            bill.put("REMARKS", master.get("REMARKS"));
            bill.put("TXTRENT", Double.parseDouble((String) master.get("TXTRENT")));
            bill.put("BILLTOTAL", Double.parseDouble((String) master.get("BILLTOTAL")));
            List<Map<String, Object>> lines = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> d : (List<Map<String, Object>>) data.get("detail")) {
                Map<String, Object> line = new LinkedHashMap<String, Object>();
                line.put("FEETYPE", d.get("FEETYPE"));
                for (String[] fee : FEES) {
                    if (fee[0].equals(d.get("FEETYPE"))) {
                        line.put("FEETYPE_DEC", fee[1]);
                    }
                }
                line.put("FEERATE", 0);
                line.put("QUANTITY", 0);
                line.put("FEETOTAL", Double.parseDouble((String) d.get("FEETOTAL")));
                lines.add(line);
            }
            bill.put("detail", lines);
            b.table("bills").add(bill);
            return Backend.ok("账单发布成功");
        });
        // 房间账单列表
        b.route("pm/getBill.do", req -> {
            List<Map<String, Object>> bills = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> row : b.where("bills", "UNITID", req.get("UNITID"))) {
                Map<String, Object> master = new LinkedHashMap<String, Object>(row);
                Map<String, Object> bill = new LinkedHashMap<String, Object>();
                bill.put("detail", master.remove("detail"));
                bill.put("master", master);
                bills.add(bill);
            }
            Collections.reverse(bills);
            return Backend.list(Backend.page(bills, req), req);
        });
    }
}
