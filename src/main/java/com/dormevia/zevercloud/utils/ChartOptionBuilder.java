/*
 * Turns a StatisticsData model into chart option text, written into a StringBuilder as
 * object-literal syntax with unquoted keys and single-quoted strings, not strict JSON. Each public
 * method writes the same sections in turn: legend names from the model's comma-separated byName,
 * x-axis labels from each list item, a y-axis whose label suffix is the model's unit, and one
 * series per name with values taken from the list items. The methods differ in record type, in
 * which getters supply labels and values, and in style fragments. One shared instance serves all
 * callers; only buildDualAxisOption uses instance state, the two maxima fields, which it resets at
 * the start of each call.
 */
package com.dormevia.zevercloud.utils;

import com.dormevia.zevercloud.entity.chart.ChartPointExtra;
import com.dormevia.zevercloud.entity.chart.ChartPointWide;
import com.dormevia.zevercloud.entity.chart.GenerationRecord;
import com.dormevia.zevercloud.entity.chart.PowerRecord;
import com.dormevia.zevercloud.entity.chart.StatisticsData;
import com.tc.library.logger.Logger;
import com.tc.library.utils.StringUtils;

import java.util.List;

/**
 * Chart Option Builder
 */
public class ChartOptionBuilder {

    /**
     * The constructor is private, so getInstance is the only way to get an instance; the JVM
     * creates it once, when SingletonHolder is first initialized by the first getInstance call.
     */
    private ChartOptionBuilder() {
    }

    private static class SingletonHolder {
        private static final ChartOptionBuilder instance = new ChartOptionBuilder();
    }

    public static ChartOptionBuilder getInstance() {
        return ChartOptionBuilder.SingletonHolder.instance;
    }

    /**
     * Builds a single-series chart: only the first byName entry is used, labels come from getTime
     * and values from getGeneration. For example, byName "Power,Income", unit "kW", type "line"
     * and records (08:00, 1.2) and (09:00, 3.4) give legend:['Power'], xAxis:['08:00','09:00'], a
     * formatter of '{value}kW' and series data:['1.2','3.4'].
     */
    public String buildLineOption(final StatisticsData<GenerationRecord> model, String type) {
        StringBuilder builder = new StringBuilder("{");

        builder.append("legend:[");

        String byName = model.getByName();
        String[] byNames = null;
        if (!StringUtils.isEmpty(byName)) {
            // With split(","), trailing empty entries are dropped, so "A," yields just ["A"]; a
            // name with no comma becomes a one-element array.
            if (byName.contains(",")) {
                byNames = byName.split(",");
            } else {
                byNames = new String[]{byName};
            }
            builder.append("'").append(byNames[0]).append("'");
        }
        builder.append("]").append(",");

        builder.append("xAxis:[");
        List<GenerationRecord> modelList = model.getList();
        // A null or empty list still yields a well-formed empty array, xAxis:[].
        if (modelList != null && !modelList.isEmpty()) {
            int size = modelList.size();
            for (int i = 0; i < size; i++) {
                String dType = modelList.get(i).getTime();
                builder.append("'").append(dType).append("'");
                // A separator is written after every item except the last, so the array has no
                // trailing comma.
                if (i != (size - 1)) {
                    builder.append(",");
                }
            }
        }
        builder.append("]").append(",");

        // The unit is appended directly after the literal {value} token inside the formatter
        // string, so "kW" produces '{value}kW'.
        builder.append("yAxis:[").append("{")
                .append("type:'value'")
                .append(",").append("position:'left'")
                .append(",").append("axisLabel:{formatter:'{value}").append(model.getUnit()).append("'}")
                .append("}")
                .append("]").append(",");
        builder.append("series:[");
        // The series reuses the first name, matching the single legend entry written above.
        String bName = byNames[0];
        builder.append("{");
        builder.append("name:'").append(bName).append("'").append(",");
        // The series type comes from the caller; the area style sits inside itemStyle.normal
        // beside a line width of 3.
        builder.append("type:'").append(type).append("'").append(",smooth:true,itemStyle: {normal: {areaStyle: {type: 'default'},lineStyle: {width: 3}}}").append(",");
        builder.append("data:[");
        if (modelList != null && !modelList.isEmpty()) {
            int size = modelList.size();
            for (int i = 0; i < size; i++) {
                // Values are written as quoted strings exactly as the record holds them, with no
                // number parsing.
                String dType = modelList.get(i).getGeneration();
                builder.append("'").append(dType).append("'");
                if (i != (size - 1)) {
                    builder.append(",");
                }
            }
        }
        builder.append("]");
        builder.append("}");
        builder.append("]");
        builder.append("}");
        return builder.toString().trim();
    }

    /**
     * These hold the largest value seen in the left and right series during the latest
     * buildDualAxisOption call, and set each axis's maximum.
     */
    private float maxLeftValue;
    private float maxRightValue;

    /**
     * Builds a chart with one series per byName entry, each with its own type from types[i] and
     * y-axis index i. Series 0 plots getGeneration values; series 1 plots each generation
     * multiplied by the model's getGainxs; only these two indexes get values. A name equal to
     * "Consumption", ignoring case, is shown as "Income".
     */
    public String buildDualAxisOption(final StatisticsData<GenerationRecord> model, String[] types) {
        // The fields outlive each call on the shared instance, so they are reset to keep earlier
        // charts from raising this chart's axis maxima.
        maxLeftValue = 0;
        maxRightValue = 0;

        StringBuilder builder = new StringBuilder("{");

        builder.append("legend:[");

        String byName = model.getByName();
        String[] byNames = null;
        if (!StringUtils.isEmpty(byName)) {
            if (byName.contains(",")) {
                byNames = byName.split(",");
            } else {
                byNames = new String[]{byName};
            }
            int namesLen = byNames.length;
            for (int i = 0; i < namesLen; i++) {
                builder.append("'");
                // This rename must match the one in the series loop, or the legend entry would not
                // name its series.
                if (byNames[i].equalsIgnoreCase("Consumption")) {
                    builder.append("Income");
                } else {
                    builder.append(byNames[i]);
                }
                builder.append("'");
                if (i != (namesLen - 1)) {
                    builder.append(",");
                }
            }
        }
        builder.append("]").append(",");

        builder.append("xAxis:[");
        List<GenerationRecord> modelList = model.getList();
        if (modelList != null && !modelList.isEmpty()) {
            int size = modelList.size();
            for (int i = 0; i < size; i++) {
                String dType = modelList.get(i).getTime();
                builder.append("'").append(dType).append("'");
                if (i != (size - 1)) {
                    builder.append(",");
                }
            }
        }
        builder.append("]").append(",");

        builder.append("series:[");
        for (int i = 0; i < byNames.length; i++) {
            String bName = byNames[i];
            if (bName.equalsIgnoreCase("Consumption")) {
                bName = "Income";
            }
            builder.append("{");
            builder.append("name:'").append(bName).append("'").append(",");
            builder.append("type:'").append(types[i]).append("'").append(",");
            // Index 0 binds the series to the first yAxis entry, written with position 'left';
            // index 1 binds it to the second, on the right.
            builder.append("yAxisIndex:'").append(i).append("'");
            builder.append(",smooth:true,itemStyle: {normal: {lineStyle: {width: 3}}}").append(",");

            builder.append("data:[");
            if (modelList != null && !modelList.isEmpty()) {
                int size = modelList.size();
                for (int j = 0; j < size; j++) {
                    if (i == 0) {
                        // Each value is parsed only to track the maximum. If parsing fails, the
                        // stack trace is printed and the value is left out, but the separator is
                        // still written, so the array keeps an empty slot, as in ['1.0',,'2.0'].
                        try {
                            String dType = modelList.get(j).getGeneration();
                            float dV = Float.parseFloat(dType);
                            if (maxLeftValue < dV) {
                                maxLeftValue = dV;
                            }
                            // The original string is written, not the parsed float.
                            builder.append("'").append(dType).append("'");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (i == 1) {
                        try {
                            // The product is formatted with String.valueOf(float); for example,
                            // generation "2" times gainxs "0.5" gives "1.0". A gainxs that does
                            // not parse makes every right-hand value fail and be left out.
                            String dType = String.valueOf(Float.parseFloat(modelList.get(j).getGeneration()) * Float.parseFloat(model.getGainxs()));

                            // The product string is parsed back into a float to update the
                            // right-hand maximum.
                            float dV = Float.parseFloat(dType);
                            if (maxRightValue < dV) {
                                maxRightValue = dV;
                            }
                            builder.append("'").append(dType).append("'");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (j != (size - 1)) {
                        builder.append(",");
                    }
                }
            }
            builder.append("]");
            builder.append("}");
            if (i != (byNames.length - 1)) {
                builder.append(",");
            }
        }
        builder.append("]").append(",");

        // The axes come after the series because their limits depend on the maxima gathered while
        // the series data was written.
        builder.append("yAxis:[");
        // The top is rounded up and split into five equal steps from 0. For example, a maximum of
        // 123.4 gives max 124.0 and interval 24.8; with no positive values both are 0.0.
        double lMax = Math.ceil(maxLeftValue);
        double lInterval = lMax / 5f;
        Logger.debug("lM: " + lMax);
        Logger.debug("lI: " + lInterval);
        // The left axis uses the model's unit and the right axis its gainxs unit; both are
        // appended as text after {value}.
        builder.append("{type:'value',splitNumber:5").append(",min:0").append(",max:").append(lMax).append(",interval:").append(lInterval).append(",position:'left'").append(",axisLabel:{formatter:'{value}").append(model.getUnit()).append("'}}").append(",");
        double rMax = Math.ceil(maxRightValue);
        double rInterval = rMax / 5f;
        Logger.debug("rM: " + rMax);
        Logger.debug("rI: " + rInterval);
        builder.append("{type:'value',splitNumber:5").append(",min:0").append(",max:").append(rMax).append(",interval:").append(rInterval).append(",position:'right'").append(",axisLabel:{formatter:'{value}").append(model.getGainxsUnit()).append("'}}");
        builder.append("]");

        builder.append("}");
        return builder.toString().trim();
    }

    /**
     * Builds one series per byName entry, all with the same type and with area filling set at
     * series level. Labels come from getLabel; series 0 takes getValue and series 1 takes
     * getSecondValue. Every name is listed in the legend.
     */
    public String buildStackedOption(final StatisticsData<ChartPointWide> model, String type) {
        StringBuilder builder = new StringBuilder("{");

        builder.append("legend:[");

        String byName = model.getByName();
        String[] byNames = null;
        if (!StringUtils.isEmpty(byName)) {
            if (byName.contains(",")) {
                byNames = byName.split(",");
            } else {
                byNames = new String[]{byName};
            }
            int namesLen = byNames.length;
            for (int i = 0; i < namesLen; i++) {
                builder.append("'").append(byNames[i]).append("'");
                if (i != (namesLen - 1)) {
                    builder.append(",");
                }
            }
        }
        builder.append("]").append(",");

        builder.append("xAxis:[");
        List<ChartPointWide> modelList = model.getList();
        if (modelList != null && !modelList.isEmpty()) {
            int size = modelList.size();
            for (int i = 0; i < size; i++) {
                String dType = modelList.get(i).getLabel();
                builder.append("'").append(dType).append("'");
                if (i != (size - 1)) {
                    builder.append(",");
                }
            }
        }
        builder.append("]").append(",");

        builder.append("yAxis:[").append("{")
                .append("type:'value'")
                .append(",").append("position:'left'")
                .append(",").append("axisLabel:{formatter:'{value}").append(model.getUnit()).append("'}")
                .append("}")
                .append("]").append(",");
        builder.append("series:[");
        for (int i = 0; i < byNames.length; i++) {
            String bName = byNames[i];
            builder.append("{");
            builder.append("name:'").append(bName).append("'").append(",");
            builder.append("type:'").append(type).append("'").append(",smooth:true,areaStyle:{type:'default'},itemStyle: {normal: {lineStyle: {width: 3}}}").append(",");
            builder.append("data:[");
            if (modelList != null && !modelList.isEmpty()) {
                int size = modelList.size();
                for (int j = 0; j < size; j++) {
                    // Only the first two series are mapped to record getters; later indexes write
                    // separators with no values.
                    if (i == 0) {
                        String dType = modelList.get(j).getValue();
                        builder.append("'").append(dType).append("'");
                    } else if (i == 1) {
                        String dType = modelList.get(j).getSecondValue();
                        builder.append("'").append(dType).append("'");
                    }
                    if (j != (size - 1)) {
                        builder.append(",");
                    }
                }
            }
            builder.append("]");
            builder.append("}");
            if (i != (byNames.length - 1)) {
                builder.append(",");
            }
        }
        builder.append("]");

        builder.append("}");
        return builder.toString().trim();
    }

    /**
     * Builds the same structure as buildStackedOption from ChartPointExtra records, with labels
     * from getLabel and series 0 and 1 taking getValue and getSecondValue. The style fragment has
     * no area fill, so each series is drawn as a smooth line of width 3.
     */
    public String buildMultiLineOption(final StatisticsData<ChartPointExtra> model, String type) {
        StringBuilder builder = new StringBuilder("{");

        builder.append("legend:[");

        String byName = model.getByName();
        String[] byNames = null;
        if (!StringUtils.isEmpty(byName)) {
            if (byName.contains(",")) {
                byNames = byName.split(",");
            } else {
                byNames = new String[]{byName};
            }
            int namesLen = byNames.length;
            for (int i = 0; i < namesLen; i++) {
                builder.append("'").append(byNames[i]).append("'");
                if (i != (namesLen - 1)) {
                    builder.append(",");
                }
            }
        }
        builder.append("]").append(",");

        builder.append("xAxis:[");
        List<ChartPointExtra> modelList = model.getList();
        if (modelList != null && !modelList.isEmpty()) {
            int size = modelList.size();
            for (int i = 0; i < size; i++) {
                String dType = modelList.get(i).getLabel();
                builder.append("'").append(dType).append("'");
                if (i != (size - 1)) {
                    builder.append(",");
                }
            }
        }
        builder.append("]").append(",");

        builder.append("yAxis:[").append("{")
                .append("type:'value'")
                .append(",").append("position:'left'")
                .append(",").append("axisLabel:{formatter:'{value}").append(model.getUnit()).append("'}")
                .append("}")
                .append("]").append(",");
        builder.append("series:[");
        for (int i = 0; i < byNames.length; i++) {
            String bName = byNames[i];
            builder.append("{");
            builder.append("name:'").append(bName).append("'").append(",");
            builder.append("type:'").append(type).append("'").append(",smooth:true,itemStyle: {normal: {lineStyle: {width: 3}}}").append(",");
            builder.append("data:[");
            if (modelList != null && !modelList.isEmpty()) {
                int size = modelList.size();
                for (int j = 0; j < size; j++) {
                    if (i == 0) {
                        String dType = modelList.get(j).getValue();
                        builder.append("'").append(dType).append("'");
                    } else if (i == 1) {
                        String dType = modelList.get(j).getSecondValue();
                        builder.append("'").append(dType).append("'");
                    }
                    if (j != (size - 1)) {
                        builder.append(",");
                    }
                }
            }
            builder.append("]");
            builder.append("}");
            if (i != (byNames.length - 1)) {
                builder.append(",");
            }
        }
        builder.append("]");

        builder.append("}");
        return builder.toString().trim();
    }

    /**
     * Builds the same structure as buildLineOption from PowerRecord items: labels come from
     * getTime and the single series' values from getPac, under the first byName entry.
     */
    public String buildAreaLineOption(final StatisticsData<PowerRecord> model, String type) {
        StringBuilder builder = new StringBuilder("{");

        builder.append("legend:[");

        String byName = model.getByName();
        String[] byNames = null;
        if (!StringUtils.isEmpty(byName)) {
            if (byName.contains(",")) {
                byNames = byName.split(",");
            } else {
                byNames = new String[]{byName};
            }
            // Only the first name goes into the legend, matching the one series below.
            builder.append("'").append(byNames[0]).append("'");
        }
        builder.append("]").append(",");

        builder.append("xAxis:[");
        List<PowerRecord> modelList = model.getList();
        if (modelList != null && !modelList.isEmpty()) {
            int size = modelList.size();
            for (int i = 0; i < size; i++) {
                String dType = modelList.get(i).getTime();
                builder.append("'").append(dType).append("'");
                if (i != (size - 1)) {
                    builder.append(",");
                }
            }
        }
        builder.append("]").append(",");

        builder.append("yAxis:[").append("{")
                .append("type:'value'")
                .append(",").append("position:'left'")
                .append(",").append("axisLabel:{formatter:'{value}").append(model.getUnit()).append("'}")
                .append("}")
                .append("]").append(",");
        builder.append("series:[");
        String bName = byNames[0];
        builder.append("{");
        builder.append("name:'").append(bName).append("'").append(",");
        builder.append("type:'").append(type).append("'").append(",smooth:true,itemStyle: {normal: {areaStyle: {type: 'default'},lineStyle: {width: 3}}}").append(",");
        builder.append("data:[");
        if (modelList != null && !modelList.isEmpty()) {
            int size = modelList.size();
            for (int i = 0; i < size; i++) {
                // Pac values are copied as quoted strings with no parsing.
                String dType = modelList.get(i).getPac();
                builder.append("'").append(dType).append("'");
                if (i != (size - 1)) {
                    builder.append(",");
                }
            }
        }
        builder.append("]");
        builder.append("}");
        builder.append("]");
        builder.append("}");
        return builder.toString().trim();
    }

}
