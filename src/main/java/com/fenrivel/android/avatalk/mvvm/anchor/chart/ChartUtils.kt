/*
 * Sets up an MPAndroidChart line chart for one series of IChartEntry points. initChartView styles
 * the chart (dot marker, white background, no legend or description, touch on, zoom off) and
 * passes the X axis to initXAxis, using the first entry's x as the start. It then turns off the
 * right axis, styles the left one through initAxisLeft, sets the LineData built by initLineData,
 * and redraws. The helpers change only the object passed to them, so each can also be used on its
 * own.
 */
package com.fenrivel.android.avatalk.mvvm.anchor.chart

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.MarkerImage
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.utils.ResourcesUtils

object ChartUtils {

    fun initChartView(chart: LineChart?, dataList: List<IChartEntry>?) {
        chart?.let {
            // marker
            val dotMarkerImage = MarkerImage(it.context, R.drawable.circle_dot_color_accent)
            // Shifts the marker image 3 dp left and 3 dp up from the touched point.
            dotMarkerImage.setOffset(-DisplayUtils.dp2px(3f).toFloat(), -DisplayUtils.dp2px(3f).toFloat()) //位置微调
            it.marker = dotMarkerImage

            // 整个背景色
            it.setBackgroundColor(ResourcesUtils.getColor(R.color.white))

            //设置legend。就是那个颜色对应再下面的Lable
            val legend = it.legend
            legend.isEnabled = false //设置这个图例是否起作用

            // 设置描述
            val description = it.description
            description.isEnabled = false


            // 让X轴和Y轴支持触摸操作
            it.setTouchEnabled(true)
            // 不开启缩放
            it.setScaleEnabled(false)

            // ========== X轴 ==========
            val xAxis = it.xAxis
            // Only the first entry sets where the axis starts, so points with a smaller x fall
            // left of the visible range; a null or empty list passes null, which initXAxis turns
            // into 0.
            initXAxis(xAxis, dataList?.firstOrNull()?.getXValue())

            // ========== 右侧Y轴 ==========
            val yAxisRight = it.axisRight
            yAxisRight.isEnabled = false

            // ========== 左侧Y轴 ==========
            val yAxisLeft = it.axisLeft
            initAxisLeft(yAxisLeft)

            // 设置数据
            it.data = initLineData(dataList)

            // Redraws so the new axis settings and data show at once.
            it.invalidate()
        }
    }

    fun initXAxis(xAxis: XAxis?, startValue: Float?) {
        xAxis?.let {
            // 设置X轴的位置
            it.position = XAxis.XAxisPosition.BOTTOM
            it.isEnabled = true
            //不绘制网格线
            it.setDrawGridLines(false)
            //绘制标签  指x轴上的对应数值
            it.setDrawLabels(true)
            // With force set to true, exactly 7 labels are spaced evenly between the axis minimum
            // and maximum, so a label need not line up with a data point.
            it.setLabelCount(7, true)
            it.valueFormatter = XValueFormatter()
            it.setAxisLineColor(ResourcesUtils.getColor(R.color.color_normal_text2))
            it.axisMinimum = startValue ?: 0f
        }
    }

    fun initAxisLeft(yAxis: YAxis?) {
        yAxis?.let {
            // The Y axis always starts at 0 instead of at the smallest data value.
            it.axisMinimum = 0f
            it.setAxisLineColor(ResourcesUtils.getColor(R.color.color_normal_text2))
            it.isEnabled = true
            //设置横线统一颜色
            it.setDrawGridLines(true)
            it.setGridColor(ResourcesUtils.getColor(R.color.color_normal_text2))
        }
    }

    fun initLineData(dataList: List<IChartEntry>?): LineData {
        //1. 创建数据集
        val entryList: MutableList<Entry> = ArrayList()
        dataList?.forEach {
            // The entry's payload travels with the Entry, so it can be read back from a
            // highlighted point.
            entryList.add(Entry(it.getXValue(), it.getYValue(), it.getData()))
        }
        //2. 设置数据集，并进行样式设置
        val lineDataSet = LineDataSet(entryList, "data")
        lineDataSet.lineWidth = 1f //粗细程度
        lineDataSet.setDrawValues(false) //在点上是否显示值
        lineDataSet.color = ResourcesUtils.getColor(R.color.colorAccent)
        lineDataSet.setValueTextColor(ResourcesUtils.getColor(R.color.white))
        lineDataSet.valueTextSize = 14f
        lineDataSet.isHighlightEnabled = true // 选中折线后是否以十字的形式显示高亮线
        // Highlighting stays on, so a tap still selects a point and shows the marker, while the
        // transparent colour hides the highlight lines.
        lineDataSet.setHighLightColor(ResourcesUtils.getColor(R.color.transparent))
        lineDataSet.circleRadius = 2f //圆点半径
        lineDataSet.setDrawCircles(false) //是否显示圆点
        lineDataSet.setCircleColor(com.fenrivel.android.avatalk.base.utils.ResourcesUtils.getColor(R.color.colorAccent)) //圆点颜色
        lineDataSet.setDrawCircleHole(false)
        //显示填充区域
        lineDataSet.setDrawFilled(true)
        lineDataSet.setFillDrawable(
            com.fenrivel.android.avatalk.base.utils.ResourcesUtils.getDrawable(R.drawable.bg_chart_fill)
        )

        //3. 创建需要显示的数据集合
        val data = LineData(lineDataSet)

        return data
    }

}
