/*
 * A class with no body that implements ViewStateHolder.
 */
package viewstate

import state.ViewStateHolder

class ViewStateImpl : ViewStateHolder
