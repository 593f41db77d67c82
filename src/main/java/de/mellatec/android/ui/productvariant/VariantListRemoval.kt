package de.mellatec.android.ui.productvariant

import productlist.VariantListAdapter

/** Takes the row at position out of the shown variants (the fragment calls it). */
fun VariantListAdapter.removeAt(position: Int) = submitList(currentList.filterIndexed { index, _ -> index != position })
