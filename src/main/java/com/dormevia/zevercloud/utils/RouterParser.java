package com.dormevia.zevercloud.utils;

import com.dormevia.zevercloud.model.RouterModel;
import com.tc.library.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 路由SSID解析
 */
public class RouterParser {
    private RouterParser() {
    }

    private static class SingletonHolder {
        private static final RouterParser instance = new RouterParser();
    }

    public static RouterParser getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 解析路由
     */
    public List<RouterModel> parseRouters(String routers) {
        List<RouterModel> models = new ArrayList<>();
        int count = countRouters(routers);
        if (count > 0) {
            String[] lines = splitLines(routers);
            for (int i = 0; i < count && 2 + i * 2 < lines.length; i++) {
                RouterModel model = new RouterModel();
                model.setRouterSSID(lines[1 + i * 2]);
                model.setRouterLevel(Integer.parseInt(lines[1 + i * 2 + 1]));
                models.add(model);
            }
        }
        return models;
    }

    /**
     * 路由数目
     */
    public int countRouters(String routers) {
        String[] lines = splitLines(routers);

        if (lines != null && lines.length > 10) {
            return Integer.parseInt(lines[0]);
        }
        return 0;
    }

    /**
     * 尾码
     */
    public int getTailCode(String routers) {
        String[] lines = splitLines(routers);
        if (lines != null && lines.length > 10) {
            int count = Integer.parseInt(lines[0]);

            long index = 1L + count * 2L + 1L;
            if (index >= 0 && index < lines.length) {
                return Integer.parseInt(lines[(int) index]);
            }
        }
        return 0;
    }

    /**
     * 回退名称
     */
    public String getFallbackName(String routers) {
        int count = countRouters(routers);
        String[] lines = splitLines(routers);
        if (lines != null && lines.length > 10) {
            long index = 1L + count * 2L;
            if (index >= 0 && index < lines.length) {
                return lines[(int) index];
            }
        }
        return null;
    }

    /**
     * 倒数第二个字段
     */
    public String getPenultimateField(String data) {
        String[] lines = splitLines(data);
        if (lines != null && lines.length > 10) {
            return lines[lines.length - 2];
        }
        return null;
    }

    /**
     * 最后一个字段
     */
    public String getLastField(String data) {
        String[] lines = splitLines(data);
        if (lines != null && lines.length > 10) {
            return lines[lines.length - 1];
        }
        return null;
    }

    /**
     * 根据换行符分割
     */
    private String[] splitLines(String params) {
        String[] lines = null;
        if (!StringUtils.isEmpty(params)) {
            // Input separated only by "\n" yields null, which every accessor treats as missing
            // data; split also drops trailing empty fields, which reduces the field count.
            if (params.contains("\r\n")) {
                lines = params.split("\r\n");
            }
        }
        return lines;
    }
}
