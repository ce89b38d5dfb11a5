package app.format

import java.io.File
import java.util.Locale

/** Sizes for display and free-space checks. */
object FormatUtils {
    /** 1536 -> "1.50 KB". */
    @JvmStatic
    fun formatSize(bytes: Double): String {
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var value = bytes
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.2f %s", value, units[unit])
    }

    @JvmStatic
    fun formatSize(bytes: Long): String = formatSize(bytes.toDouble())

    /** Bytes the app may still write in the folder's volume. */
    @JvmStatic
    fun freeBytes(dir: File): Long = dir.usableSpace
}
