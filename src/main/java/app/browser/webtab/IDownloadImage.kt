package app.browser.webtab

/** Marks a screen that can save images offered by the page's JavaScript bridge. */
interface IDownloadImage
