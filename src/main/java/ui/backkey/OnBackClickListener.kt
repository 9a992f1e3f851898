package ui.backkey

/** Marks a view as wanting the back key for its target. */
interface OnBackClickListener
