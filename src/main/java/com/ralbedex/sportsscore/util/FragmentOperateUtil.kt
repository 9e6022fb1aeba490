/*
 * Runs fragment transactions against one FragmentManager and one container view id given at
 * construction. Every transaction tags the fragment with its class's simple name, which also names
 * the back stack entry where one is pushed. checkContains and getTopFragmentName look fragments up
 * by that same name. addFragment commits synchronously; the other methods commit asynchronously,
 * so their effects appear only once the manager runs pending transactions.
 */
package com.ralbedex.sportsscore.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ralbedex.sportsscore.R

class FragmentOperateUtil(private val manager: FragmentManager, val container: Int) {
    companion object {
        val TAG: String = FragmentOperateUtil::class.java.simpleName
    }

    fun addFragment(f: Fragment) {
        val transaction = manager.beginTransaction()
        // commitNow applies the add before returning, so checkContains sees the fragment right
        // away; the add is not pushed to the back stack.
        transaction.add(container, f, f::class.java.simpleName).commitNow()
    }

    fun replaceFragment(f: Fragment) {
        val transaction = manager.beginTransaction()
        transaction.replace(container, f, f::class.java.simpleName).commit()
    }

    fun replaceTopFragment(f: Fragment) {
        if (manager.fragments.size <= 0) return
        // Pops the top back stack entry synchronously so the new fragment is added after the old
        // one is gone. With an empty back stack nothing is popped, but the add still happens.
        manager.popBackStackImmediate()
        val transaction = manager.beginTransaction()
        transaction.addToBackStack(f::class.java.simpleName)
        transaction.add(container, f, f::class.java.simpleName).commit()
    }

    fun replaceFragmentToStack(f: Fragment) {
        val transaction = manager.beginTransaction()
        transaction.addToBackStack(f::class.java.simpleName)
        transaction.replace(container, f, f::class.java.simpleName).commit()
    }

    fun addFragmentToStack(f: Fragment) {
        val transaction = manager.beginTransaction()
        transaction.addToBackStack(f::class.java.simpleName)
        transaction.add(container, f, f::class.java.simpleName).commit()
    }

    fun removeTopFragment() {
        val count = manager.backStackEntryCount
        if (count > 0) {
            manager.popBackStack()
        }
    }

    fun checkContains(f: Fragment): Boolean {
        return checkContains(f::class.java.simpleName)
    }

    fun checkContains(fragmentName: String): Boolean {
        val hasAdded = manager.fragments.firstOrNull {
            // Matches by simple class name, so a different class with the same simple name counts
            // as present.
            it::class.java.simpleName == fragmentName
        }
        return hasAdded != null
    }

    fun replaceEventViewToStack(f: Fragment) {
        val transaction = manager.beginTransaction()
        transaction.addToBackStack(f::class.java.simpleName)
        transaction.replace(R.id.event_view_container, f, f::class.java.simpleName).commit()

    }

    fun clearAllBackStacks() {
        if(manager.backStackEntryCount > 0) {
            manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }
    /**
     * Throws NoSuchElementException when the manager holds no fragments.
     */
    fun getTopFragmentName(): String = manager.fragments.last()::class.java.simpleName

}
