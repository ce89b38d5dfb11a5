package com.bumptech.glide;

/** The R8-merged base class DownloadBase extends under the first-commit name; it adds nothing here. */
public abstract class e_2 {
}
