package app.download

/** A saved image as SaveBase64Image describes it, as a row of table VideoTaskItem. */
fun VideoTaskItem(
    filePathToPlay: String,
    videoType: String,
    videoName: String,
    videoPath: String,
    videoId: String,
    videoSize: Long,
    dateLong: Long,
): app.model.VideoTaskItem = app.model.VideoTaskItem(filePathToPlay).apply {
    this.mimeType = videoType
    this.fileName = videoName
    this.filePath = videoPath
    this.id = videoId
    this.fileSize = videoSize
    this.fileDate = dateLong
}
