package notes2

import app.databinding.NotedEntityItemBinding

/** The row's "more" button (btn_more), which opens the show/delete menu. */
internal val NotedEntityItemBinding.moreButton get() = deleteButton
