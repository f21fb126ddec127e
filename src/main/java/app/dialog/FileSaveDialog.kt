/*
 * Asks for a name under which to keep either a recorded audio file or a beat setting, and prefills
 * the name with a timestamp. Type 2 means the dialog was built with a file path and works on that
 * file; any other type expects the SoundAudioInfo constructor. Cancel deletes the type-2 file
 * before closing. Save renames that file and records it through SoundRepository, or, for other
 * types, stores the beat info with type 3. Back press and outside taps are disabled, so one of the
 * two buttons ends the dialog.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import com.solvalin.metronome.bean.SoundAudioInfo
import com.solvalin.metronome.databinding.DialogFileSaveBinding
import com.solvalin.metronome.manager.SoundRepository
import com.solvalin.metronome.utils.DateUtil
import com.solvalin.metronome.utils.ToastUtil
import java.io.File
import base.BaseBindingDialog

class FileSaveDialog : BaseBindingDialog<DialogFileSaveBinding> {

    /**
     * Chooses the branch in onCreate, deleteSourceFile and saveFile; only the value 2 is tested
     * for, and every other value takes the beat path.
     */
    var type: Int = 0
    var mp3Path: String? = null
    var audioInfo: SoundAudioInfo? = null

    /**
     * Pair with type 2: mp3Path is the file that Cancel deletes and Save renames, and audioInfo
     * stays null.
     */
    constructor(context: Context, type: Int, mp3Path: String) : super(
        context,
        BaseBindingDialog.DialogPosition.TOP
    ) {
        this.type = type
        this.mp3Path = mp3Path
    }

    /**
     * Pair with a type other than 2, because the type-2 paths read mp3Path with !!, and this
     * constructor leaves it null.
     */
    constructor(context: Context, type: Int, soundAudioInfo: SoundAudioInfo) : super(
        context,
        BaseBindingDialog.DialogPosition.TOP
    ) {
        this.type = type
        this.audioInfo = soundAudioInfo
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default name is a prefix plus this date string; for example, a beat named X is
        // offered as X followed by the timestamp, and the user may edit it.
        val timeString = DateUtil.getCurrentDateString(DateUtil.FORMAT_TYPE_SAVE)
        binding.dialogName.text = SpannableStringBuilder(
            when (type) {
                2 -> {
                    "我的录音$timeString"
                }

                else -> {
                    "${audioInfo!!.audioName}$timeString"
                }
            }
        )

        // For type 2, cancelling removes the file from disk, so nothing is kept under any name.
        binding.dialogCancel.setOnClickListener {
            deleteSourceFile()
            dismiss()
        }
        binding.dialogSave.setOnClickListener {
            val name = binding.dialogName.getText()
            // An empty field shows a toast and leaves the dialog open; a name of only spaces
            // passes this check.
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showToast(context, "请输入文件名称")
                return@setOnClickListener
            }
            saveFile(name.toString())
            dismiss()
        }
        setCancelable(false)
    }

    private fun deleteSourceFile() {
        if (type == 2) {
            mp3Path?.let { File(it) }
                ?.let {
                    if (it.exists()) {
                        it.delete()
                    }
                }
        }
    }

    private fun saveFile(name: String) {
        if (type == 2) {
            // The File returned by renameFile supplies the stored path, and the typed name becomes
            // the display name.
            val file = SoundRepository.renameFile(File(mp3Path!!), name)
            val record = SoundAudioInfo()
            record.filePath = file.path
            record.audioName = name
            record.type = 2
            SoundRepository.addRecord(record)
        } else {
            if (audioInfo != null) {
                val info = audioInfo!!
                // The caller's own info object is changed to type 3, and the typed name goes into
                // filePath before addBeat, so the caller sees these changes.
                info.type = 3
                info.filePath = name
                SoundRepository.addBeat(info)
            }
        }
    }
}
