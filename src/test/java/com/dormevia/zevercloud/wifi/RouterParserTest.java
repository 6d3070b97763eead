/*
 * Tests RouterParser on the text of wifi.cgi, which is read by line position. Lines come joined
 * with CRLF, since LF-only text is expected to yield nothing. The pairs after the count become
 * RouterModels, while the router set, joined flag and module fields are read from fixed positions
 * after them. Text of ten lines or fewer, empty text and null must give zero counts, empty lists
 * and null fields.
 */
package com.dormevia.zevercloud.wifi;

import com.dormevia.zevercloud.model.RouterModel;
import com.dormevia.zevercloud.utils.RouterParser;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** wifi.cgi's lines: N, N pairs of SSID and level, router set, joined flag, six more fields, module SSID, module password. */
public class RouterParserTest {
    /**
     * The parser comes from getInstance and is shared by all test methods.
     */
    private final RouterParser parser = RouterParser.getInstance();

    private static String lines(String... lines) {
        // Joins with CRLF, the only line break the parser reads.
        return String.join("\r\n", lines);
    }

    @Test
    public void readsRoutersRouterSetJoinedFlagAndAccessPointByPositionFromCrLfLinesOnly() {
        // Count 2 gives pairs HomeNet/5 and Guest/3. Then come the router set Guest, joined flag
        // 1, six more fields, module SSID AP_X and password "pw 12345".
        String joined = lines("2", "HomeNet", "5", "Guest", "3", "Guest", "1", "192.168.1.9", "255.255.255.0",
                "192.168.1.1", "3", "00:1A", "M1.02", "WD1", "AP_X", "pw 12345");
        List<RouterModel> routers = parser.parseRouters(joined);
        assertEquals(2, routers.size());
        assertEquals("HomeNet", routers.get(0).getRouterSSID());
        assertEquals(5, routers.get(0).getRouterLevel());
        assertEquals("Guest", routers.get(1).getRouterSSID());
        assertEquals(3, routers.get(1).getRouterLevel());
        assertEquals("Guest", parser.getFallbackName(joined));
        assertEquals(1, parser.getTailCode(joined));
        assertEquals("AP_X", parser.getPenultimateField(joined));
        // The last field keeps its inner space, so a line is not split on spaces.
        assertEquals("pw 12345", parser.getLastField(joined));

        // 未设路由器：空行仍占一个位置
        String none = lines("1", "HomeNet", "5", "", "0", "0.0.0.0", "0.0.0.0", "0.0.0.0", "0", "00:1A", "M1.02", "WD1", "AP_X", "12345678");
        assertEquals("", parser.getFallbackName(none));
        assertEquals(0, parser.getTailCode(none));
        assertEquals("AP_X", parser.getPenultimateField(none));

        // 计数多于实际行数时只读到最后一对
        String tooFew = lines("9", "A", "1", "B", "3", "C", "5", "D", "1", "E", "3");
        // The count says 9, but only five SSID and level pairs follow in the eleven lines, so five
        // routers are read.
        assertEquals(5, parser.parseRouters(tooFew).size());

        // 十行及以下、或不用 CRLF 分行的文本什么也读不出
        String ten = lines("1", "HomeNet", "5", "HomeNet", "1", "a", "b", "c", "AP_X", "12345678");
        // The LF version has twelve lines, which is more than ten, but still yields nothing
        // because it has no CRLF breaks.
        String lf = ten.replace("\r\n", "\n") + "\nx\ny";
        for (String text : new String[]{ten, lf, "", null}) {
            assertEquals(0, parser.countRouters(text));
            assertTrue(parser.parseRouters(text).isEmpty());
            assertEquals(0, parser.getTailCode(text));
            assertNull(parser.getFallbackName(text));
            assertNull(parser.getLastField(text));
        }
    }
}
