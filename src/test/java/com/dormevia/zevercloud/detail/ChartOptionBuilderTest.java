/*
 * Feeds ChartOptionBuilder readings parsed from server-shaped JSON and parses the option text it
 * returns. For each chart kind it checks legend, x labels, series and y axes: a single line, an
 * area line, bars and a line on two axes, and one line per string. read turns a JSON literal into
 * StatisticsData of a given point type, option parses the builder's object-literal output, and
 * axis plus the Detail helpers pick out its parts.
 */
package com.dormevia.zevercloud.detail;

import com.dormevia.zevercloud.entity.chart.ChartPointExtra;
import com.dormevia.zevercloud.entity.chart.ChartPointWide;
import com.dormevia.zevercloud.entity.chart.GenerationRecord;
import com.dormevia.zevercloud.entity.chart.PowerRecord;
import com.dormevia.zevercloud.entity.chart.StatisticsData;
import com.dormevia.zevercloud.utils.ChartOptionBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.tc.library.converter.GsonFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dormevia.zevercloud.detail.Detail.data;
import static com.dormevia.zevercloud.detail.Detail.formatter;
import static com.dormevia.zevercloud.detail.Detail.labels;
import static com.dormevia.zevercloud.detail.Detail.series;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The option strings the chart page gets, from readings as the server sends them. */
@RunWith(RobolectricTestRunner.class)
public class ChartOptionBuilderTest {
    private final ChartOptionBuilder builder = ChartOptionBuilder.getInstance();

    @Test
    public void dayAndPacChartsDrawOneAreaLineOfTheFirstNameWithTheUnitOnTheAxis() {
        JsonObject day = option(builder.buildLineOption(read("{byName:'Power,Other',unit:'kW',"
                + "list:[{time:'00:00',generation:'0.00'},{time:'12:10',generation:'3.25'}]}", GenerationRecord.class), "line"));
        // byName holds 'Power,Other' but only the first name becomes the legend and the single
        // series.
        assertEquals("[\"Power\"]", day.get("legend").toString());
        assertEquals("[\"00:00\",\"12:10\"]", labels(day).toString());
        assertEquals("{value}kW", formatter(day, 0));
        assertEquals(1, day.getAsJsonArray("series").size());
        // In the line chart the fill sits under itemStyle.normal, unlike the string chart below,
        // where areaStyle is on the series itself.
        assertTrue(series(day, 0).getAsJsonObject("itemStyle").getAsJsonObject("normal").has("areaStyle"));
        // Values stay the strings the server sent, in list order.
        assertEquals("[\"0.00\",\"3.25\"]", data(day, 0).toString());

        JsonObject pac = option(builder.buildAreaLineOption(read("{byName:'Pac',unit:'W',"
                + "list:[{time:'08:00',pac:'1520.00'},{time:'08:10',pac:'1610.50'}]}", PowerRecord.class), "line"));
        assertEquals("[\"Pac\"]", pac.get("legend").toString());
        assertEquals("{value}W", formatter(pac, 0));
        assertEquals("[\"1520.00\",\"1610.50\"]", data(pac, 0).toString());

        // An empty list still yields xAxis and data arrays, only empty; a missing key would make
        // getAsJsonArray return null and size fail.
        JsonObject empty = option(builder.buildLineOption(read("{byName:'Power',unit:'kW',list:[]}", GenerationRecord.class), "line"));
        assertEquals(0, labels(empty).size());
        assertEquals(0, data(empty, 0).size());
    }

    @Test
    public void periodChartsDrawEnergyBarsLeftAndIncomeTimesGainRightOnAxesOfFiveSteps() {
        // 'CONSUMPTION' as the second name and 'n/a' as a value exercise the legend renaming and
        // an unreadable reading.
        JsonObject month = option(builder.buildDualAxisOption(read("{byName:'Energy,CONSUMPTION',unit:'kWh',gainxs:'0.5',gainxsunit:'€',"
                + "list:[{time:'01',generation:'4'},{time:'02',generation:'n/a'},{time:'03',generation:'12.3'}]}",
                GenerationRecord.class), new String[]{"bar", "line"}));
        // "Consumption"（不分大小写）显示为 Income
        assertEquals("[\"Energy\",\"Income\"]", month.get("legend").toString());
        assertEquals("Income", series(month, 1).get("name").getAsString());
        assertEquals("bar", series(month, 0).get("type").getAsString());
        assertEquals("line", series(month, 1).get("type").getAsString());
        // yAxisIndex ties the bars to the left axis and the income line to the right one.
        assertEquals(0, series(month, 0).get("yAxisIndex").getAsInt());
        assertEquals(1, series(month, 1).get("yAxisIndex").getAsInt());
        // 读不出的值留空位；右轴 = 发电量 × 收益系数
        assertEquals("[\"4\",null,\"12.3\"]", data(month, 0).toString());
        // Income is energy times gainxs: 4 × 0.5 = 2.0 and 12.3 × 0.5 = 6.15, with null kept where
        // the energy was unreadable.
        assertEquals("[\"2.0\",null,\"6.15\"]", data(month, 1).toString());
        // 两轴自 0 起分五段：最大值向上取整
        assertEquals(13.0, axis(month, 0).get("max").getAsDouble(), 1e-9);
        // Left axis: the largest value 12.3 rounds up to 13, and 13 split in five gives 2.6 per
        // step.
        assertEquals(2.6, axis(month, 0).get("interval").getAsDouble(), 1e-6);
        assertEquals("{value}kWh", formatter(month, 0));
        // Right axis: 6.15 rounds up to 7, so each of the five steps is 1.4.
        assertEquals(7.0, axis(month, 1).get("max").getAsDouble(), 1e-9);
        assertEquals(1.4, axis(month, 1).get("interval").getAsDouble(), 1e-6);
        assertEquals("right", axis(month, 1).get("position").getAsString());
        // The right axis takes its unit from gainxsunit.
        assertEquals("{value}€", formatter(month, 1));

        // 重新算起：全为 0 时最大值与间隔为 0
        JsonObject idle = option(builder.buildDualAxisOption(read("{byName:'Energy,Income',unit:'kWh',gainxs:'0.8',"
                + "list:[{time:'2024',generation:'0.00'}]}", GenerationRecord.class), new String[]{"bar", "line"}));
        assertEquals(0.0, axis(idle, 0).get("max").getAsDouble(), 0);
        assertEquals(0.0, axis(idle, 1).get("interval").getAsDouble(), 0);
    }

    @Test
    public void stringChartsDrawOneLinePerStringVoltagesFilledCurrentsNot() {
        String readings = "{byName:'PV1,PV2',unit:'V',list:[{label:'08:00',value:'301.5',secondValue:'288.0'},"
                + "{label:'08:10',value:'305.0',secondValue:'290.2'}]}";
        // buildStackedOption reads value and secondValue of ChartPointWide as the PV1 and PV2
        // series.
        JsonObject vpv = option(builder.buildStackedOption(read(readings, ChartPointWide.class), "line"));
        assertEquals("[\"PV1\",\"PV2\"]", vpv.get("legend").toString());
        assertEquals("[\"08:00\",\"08:10\"]", labels(vpv).toString());
        assertEquals("[\"301.5\",\"305.0\"]", data(vpv, 0).toString());
        assertEquals("[\"288.0\",\"290.2\"]", data(vpv, 1).toString());
        assertTrue(series(vpv, 1).has("areaStyle"));

        // The same readings with unit 'A', read as ChartPointExtra, give the current chart.
        JsonObject ipv = option(builder.buildMultiLineOption(read(readings.replace("'V'", "'A'"), ChartPointExtra.class), "line"));
        assertEquals("{value}A", formatter(ipv, 0));
        assertEquals("[\"288.0\",\"290.2\"]", data(ipv, 1).toString());
        assertFalse(series(ipv, 0).has("areaStyle"));
    }

    /** A JavaScript object literal (unquoted keys, single quotes): Gson reads it leniently. */
    private static JsonObject option(String text) {
        // The text doubles as the failure message, so a malformed option shows in the report.
        assertTrue(text, text.startsWith("{") && text.endsWith("}"));
        // JsonParser.parse reads leniently, which the unquoted keys and single quotes need.
        return new JsonParser().parse(text).getAsJsonObject();
    }

    private static <T> StatisticsData<T> read(String json, Class<T> point) {
        // getParameterized builds the StatisticsData<point> type so the list items become that
        // class rather than generic maps; Gson's fromJson reads leniently, so the single-quoted
        // literals above parse.
        return GsonFactory.createGson().fromJson(json, TypeToken.getParameterized(StatisticsData.class, point).getType());
    }

    private static JsonObject axis(JsonObject option, int i) {
        return option.getAsJsonArray("yAxis").get(i).getAsJsonObject();
    }
}
