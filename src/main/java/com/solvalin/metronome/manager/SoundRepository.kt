/*
 * Keeps the lists of beat and recording entries in MMKV, stored as a count plus one Gson JSON
 * string per index. Each add or delete reads the whole list, changes it in memory, and writes it
 * back through SpUtils.setArray under the same key. Deleting a recording also removes its audio
 * file. renameFile changes a file's base name while keeping its extension part.
 */
package com.solvalin.metronome.manager

import android.os.Environment
import com.google.gson.Gson
import com.solvalin.metronome.bean.SoundAudioInfo
import com.solvalin.metronome.utils.LogUtil
import com.solvalin.metronome.utils.SpUtils
import com.tencent.mmkv.MMKV
import java.io.File

object SoundRepository {

    val recordDir: String
        get() {
            // Uses external storage when it is mounted and the data directory otherwise; the
            // directory itself is not created here.
            return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                Environment.getExternalStorageDirectory().toString() + "/ExampleMetroneme/record"
            } else {
                Environment.getDataDirectory().absolutePath + "/ExampleMetroneme/record"
            }
        }

    fun getBeatList(): ArrayList<SoundAudioInfo> {
        val mmkv = MMKV.defaultMMKV()
        val list = ArrayList<SoundAudioInfo>()
        // 列表长度保存在 key + "size" 中，每一项保存在 key + 下标 中
        val size = mmkv.getInt("spSoundBeatList" + "size", 0)
        for (i in 0 until size) {
            // Missing or unparseable entries are skipped, so the returned list can be shorter than
            // the stored count.
            if (mmkv.getString("spSoundBeatList$i", null) != null) {
                try {
                    list.add(Gson().fromJson(mmkv.getString("spSoundBeatList$i", null), SoundAudioInfo::class.java) as SoundAudioInfo)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return list
    }

    fun getRecordList(): ArrayList<SoundAudioInfo> {
        val mmkv = MMKV.defaultMMKV()
        val list = ArrayList<SoundAudioInfo>()
        // 列表长度保存在 key + "size" 中，每一项保存在 key + 下标 中
        val size = mmkv.getInt("spSoundRecordList" + "size", 0)
        for (i in 0 until size) {
            if (mmkv.getString("spSoundRecordList$i", null) != null) {
                try {
                    list.add(Gson().fromJson(mmkv.getString("spSoundRecordList$i", null), SoundAudioInfo::class.java) as SoundAudioInfo)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return list
    }

    fun deleteBeat(beatId: Long) {
        val list = getBeatList()
        LogUtil.i("删除本地节拍 front   $list")
        var target: SoundAudioInfo? = null
        // The id must match exactly one entry. A second match clears target and ends the loop, so
        // nothing is removed when ids repeat.
        for (info in list) {
            if (info.id == beatId) {
                if (target != null) {
                    target = null
                    break
                }
                target = info
            }
        }
        target?.let {
            list.remove(it)
            LogUtil.i("删除本地节拍 after   $list")
            // The list is written back only when an entry was actually removed.
            SpUtils.setArray(list, "spSoundBeatList")
        }
    }

    fun deleteRecord(recordId: Long) {
        val list = getRecordList()
        var target: SoundAudioInfo? = null
        for (info in list) {
            if (info.id == recordId) {
                if (target != null) {
                    target = null
                    break
                }
                target = info
            }
        }
        target?.let {
            list.remove(it)
            // The audio file is deleted before the list is saved, and the result of the delete is
            // not checked.
            File(it.filePath).delete()
            SpUtils.setArray(list, "spSoundRecordList")
        }
    }

    fun renameFile(file: File, newName: String): File {
        val parentPath = file.parent// 获取路径
        val target: File
        if (file.isDirectory) {
            // A directory takes the new name exactly as given.
            target = File(parentPath + File.separator + newName)
            file.renameTo(target)
            return target
        }
        // Everything from the first dot onward is kept as the extension, so renaming "take.1.m4a"
        // to "song" gives "song.1.m4a". A name without a dot gets no extension.
        val extPosition = file.name.indexOf(".")
        target = if (extPosition >= 0) {
            File(parentPath + File.separator + newName + file.name.substring(extPosition))
        } else {
            File(parentPath + File.separator + newName)
        }
        // The target is returned whether or not renameTo succeeded.
        file.renameTo(target)
        return target
    }

    fun addBeat(soundInfo: SoundAudioInfo) {
        val beatList = getBeatList()
        // The new entry goes at the end, so stored entries keep their insertion order.
        beatList.add(soundInfo)
        SpUtils.setArray(beatList, "spSoundBeatList")
    }

    fun addRecord(soundInfo: SoundAudioInfo) {
        val recordList = getRecordList()
        // Recordings follow the same read, append and write sequence under their own key.
        recordList.add(soundInfo)
        SpUtils.setArray(recordList, "spSoundRecordList")
    }

}
