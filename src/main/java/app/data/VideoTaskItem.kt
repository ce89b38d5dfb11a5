package app.data

/** A saved image as ImageSaver describes it, as a row of table VideoTaskItem. */
fun VideoTaskItem(
    url: String,
    type: String,
    filePath: String,
    fileName: String,
    size: Long,
    fileIdentifier: String,
    timeStamp: Long,
): app.model.VideoTaskItem = app.model.VideoTaskItem(url).apply {
    this.mimeType = type
    this.filePath = filePath
    this.fileName = fileName
    this.fileSize = size
    this.id = fileIdentifier
    this.fileDate = timeStamp
}
