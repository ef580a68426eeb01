/*
 * Lists the two tab values, homeTab and mineTab, in declaration order.
 */
package app.model

enum class MainTab {
    homeTab, mineTab
}
