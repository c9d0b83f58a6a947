package ui

/** Whether the search bar is open. */
enum class DrawerStatus { OPENED, CLOSED }
