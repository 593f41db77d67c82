package de.mellatec.android.mobileapi

// Kotlin callers import the offer conditions as top-level vals; the lists live in the Java MobileApiConstantsKt.
val PARAM_VALUE_OFFER_CONDITION_NEW: List<Int> get() = MobileApiConstantsKt.getPARAM_VALUE_OFFER_CONDITION_NEW()
val PARAM_VALUE_OFFER_CONDITION_USED: List<Int> get() = MobileApiConstantsKt.getPARAM_VALUE_OFFER_CONDITION_USED()
