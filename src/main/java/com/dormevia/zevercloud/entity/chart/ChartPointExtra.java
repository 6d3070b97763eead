package com.dormevia.zevercloud.entity.chart;

/**
 * 电流曲线（chart/ipv）的点，与电压曲线的点同形
 */
public class ChartPointExtra extends ChartPointWide {
}
