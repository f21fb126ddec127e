/*
 * Collects settings for a tempo ramp that climbs from a start BPM to a maximum in fixed steps at a
 * fixed interval, and also edits a timer duration. onCreate anchors the dialog at the bottom,
 * fills the minute and second pickers from SpUtils, and then binds four add/reduce controls whose
 * callbacks update the ramp fields and refresh the estimated run time. Timer switch and picker
 * changes are saved to SpUtils immediately, while the ramp values reach the caller only through
 * OnStartListener when start is pressed, so setStartListener must be called before then.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.solvalin.metronome.databinding.DialogSettingBinding
import com.solvalin.metronome.utils.ConvertUtil
import com.solvalin.metronome.utils.DateUtil
import com.solvalin.metronome.utils.SpUtils
import com.solvalin.metronome.utils.ToastUtil
import com.solvalin.metronome.view.widget.CustomAddReduceView
import base.BaseBindingDialog

class SettingDialog(context: Context) : BaseBindingDialog<DialogSettingBinding>(context, BaseBindingDialog.DialogPosition.BOTTOM) {
    /**
     * These mirror the pickers, so a change to one can be combined with the other's current value.
     */
    var minute=0
    var seconds=0

    var timeMillis:Long=5000  //多长时间增加一次, 默认5秒
    var bpmStep=50 //每次增加多少个BPM, 默认50

    var minBpm:Int=50  //开始速度
    var maxBpm:Int=300  //结束速度

    private  var startListener:OnStartListener?=null  //点击开始按钮的回调接口
    /**
     * Returns the dialog for chaining.
     */
    fun setStartListener(startListener:OnStartListener): SettingDialog {
        this.startListener=startListener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setGravity(Gravity.BOTTOM)
        initPickers()

        binding.dialogClose.setOnClickListener(this::onCloseClick)

        setupListeners()

    }



    //点击开始按钮
    fun onStartClick(view: View){
        startMetronome()
    }

    //执行开始动作
    private fun startMetronome(){
        // Equal values are rejected too, matching the empty estimate shown by
        // updateCalculatedTime.
        if (minBpm>=maxBpm){
            ToastUtil.showToast(context,"开始速度不能大于最大速度")
            return
        }
        startListener?.onStart(timeMillis,bpmStep,minBpm,maxBpm)
        // Starting a ramp switches the saved timer mode off.
        SpUtils.put("spIsRegular",false)
        closeDialog()
    }

    private fun initPickers() {

        // 分钟和秒钟数据
        val timeData = (0..59).map { it.toString() }

        // 定时模式开关
        binding.smRegular.isChecked = SpUtils.getBoolean("spIsRegular", false)
        // 获取保存的时间（毫秒）
        val savedTimeMillis = SpUtils.getLong("spRegularDuration")
        // 从时间中提取分钟和秒
        minute = DateUtil.getCurrentMinute(savedTimeMillis)
        seconds = DateUtil.getCurrentSeconds(savedTimeMillis)

        // 设置分钟和秒钟选择器
        binding.minView.setItems(timeData, minute)
        // The list holds 0 to 59 in order, so the stored minute and second values double as the
        // selected indexes.
        binding.secondView.setItems(timeData, seconds)


        // 监听选择变化
        binding.smRegular.setOnCheckedChangeListener { _, isChecked ->
            // 保存定时开关状态
            SpUtils.put("spIsRegular", isChecked)
        }

        // 分钟/秒选择变化监听
        binding.minView.setOnItemSelectedListener { index, item ->
            // 每次选择后，将当前的分钟和秒转为毫秒数并存储
            minute = ConvertUtil.convertToInt(item)
            // The new minute is paired with the last selected seconds, and the combined duration
            // is saved at once.
            val durationMillis = DateUtil.getTimeFromLong(minute, seconds)
            // 保存时间到 SharedPreferences
            SpUtils.put("spRegularDuration", durationMillis)
        }

        binding.secondView.setOnItemSelectedListener { index, item ->
            // 每次选择后，将当前的分钟和秒转为毫秒数并存储
            seconds = ConvertUtil.convertToInt(item)
            val durationMillis = DateUtil.getTimeFromLong(minute, seconds)
            // 保存时间到 SharedPreferences
            SpUtils.put("spRegularDuration", durationMillis)
        }

    }

    //点击关闭按钮
    fun onCloseClick(view: View){
        closeDialog()
    }

    private fun setupListeners() {
        // 开始按钮
        binding.timbreStart.setOnClickListener(this::onStartClick)
        // 调速间隔
        binding.timeCustomView.showText("每", "分钟")
        binding.timeCustomView.setTime(timeMillis)
        // The interval limits are given in milliseconds, 3600000 and 1000, which are one hour and
        // one second.
        binding.timeCustomView.setLimitation(3600000, 1000)

        binding.addCustomView.showText("增加", "BPM")
        binding.addCustomView.setCount(bpmStep)
        binding.addCustomView.setLimitation(400, 1)

        binding.startCustomView.showText("开始速度", "BPM")
        binding.startCustomView.setCount(minBpm)
        binding.startCustomView.setLimitation(400, 40)

        binding.maxCustomView.showText("最大速度", "BPM")
        binding.maxCustomView.setCount(maxBpm)
        binding.maxCustomView.setLimitation(400, 40)

        binding.timeCustomView.addCountChangeInterface(object : CustomAddReduceView.onCountChangeInterface {
            override fun onCountChange(count: Long) {
                timeMillis=count
                updateCalculatedTime()
            }
        })

        binding.addCustomView.addCountChangeInterface(object : CustomAddReduceView.onCountChangeInterface {
            override fun onCountChange(count: Long) {
                // Counts arrive as Long; the BPM fields truncate them with toInt.
                bpmStep=count.toInt()
                updateCalculatedTime()
            }
        })

        binding.startCustomView.addCountChangeInterface(object : CustomAddReduceView.onCountChangeInterface {
            override fun onCountChange(count: Long) {
                minBpm=count.toInt()
                updateCalculatedTime()
            }
        })

        binding.maxCustomView.addCountChangeInterface(object : CustomAddReduceView.onCountChangeInterface {
            override fun onCountChange(count: Long) {
                maxBpm = count.toInt()
                updateCalculatedTime()
            }
        })

        // 初始化时立即计算
        updateCalculatedTime()
    }

    private fun updateCalculatedTime() {
        // Shows nothing while the start speed is not below the maximum, since that range is
        // invalid.
        if (minBpm >= maxBpm) {
            binding.calculateView.text = ""
        } else {
            // Integer division drops a partial step. From 50 to 300 BPM in steps of 50 gives 5
            // steps, and 5 times 5000 ms is 25000 ms; from 50 to 120 gives only 1 step.
            val count = (maxBpm-minBpm)/bpmStep
            val duration =  count.toFloat() * timeMillis
            val formattedTime = DateUtil.getFormatTime(duration.toLong())
            binding.calculateView.setText("预计 " + formattedTime + "后结束")
        }
    }

    interface OnStartListener{
        /**
         * Receives the interval, step and BPM bounds as they stood when start was pressed.
         */
        fun onStart(intervalMillis:Long, bpmStep:Int, minBpm:Int, maxBpm:Int)
    }


}
