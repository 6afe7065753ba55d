/*
 * Provides an abstract logging tree and a companion that is itself a tree, broadcasting each log
 * call to an array of trees. The array is volatile and each loop reads it once, so a call sees a
 * single array even if the array is replaced meanwhile. With an empty array, every call does
 * nothing.
 */
package logging.facade

public class LogFacade {
    /**
     * Subclasses implement each level; messages may be null and take vararg format arguments.
     */
    public abstract class LogTree() {
        private val tag: ThreadLocal<String> = ThreadLocal()
        public abstract fun info(message: String?, vararg args: Any?): Unit
        public abstract fun verbose(message: String?, vararg args: Any?): Unit
        public abstract fun debug(message: String?, vararg args: Any?): Unit
        public abstract fun warn(t: Throwable?): Unit
        public abstract fun warnWith(t: Throwable?, message: String?, vararg args: Any?): Unit
        public abstract fun error(t: Throwable?, message: String?, vararg args: Any?): Unit
        public abstract fun wtf(t: Throwable?, message: String?, vararg args: Any?): Unit
    }

    // Forwards every call to each tree in the current tree array.
    public companion object TreeBroadcaster : LogTree() {
        private val trees = ArrayList<LogTree>()
        /**
         * Volatile so that an array assigned on one thread is seen by logging calls on others.
         */
        @Volatile
        private var treeArray: Array<LogTree> = arrayOf()

        public override fun info(message: String?, vararg args: Any?): Unit {
            for (tree in treeArray) {
                tree.info(message, *args)
            }
        }
        public override fun verbose(message: String?, vararg args: Any?): Unit {
            for (tree in treeArray) {
                tree.verbose(message, *args)
            }
        }
        public override fun debug(message: String?, vararg args: Any?): Unit {
            for (tree in treeArray) {
                tree.debug(message, *args)
            }
        }
        public override fun warn(t: Throwable?): Unit {
            for (tree in treeArray) {
                tree.warn(t)
            }
        }
        public override fun warnWith(t: Throwable?, message: String?, vararg args: Any?): Unit {
            for (tree in treeArray) {
                tree.warnWith(t, message, *args)
            }
        }
        /**
         * JvmStatic lets Java call error directly on LogFacade without going through the
         * companion.
         */
        @JvmStatic
        public override fun error(t: Throwable?, message: String?, vararg args: Any?): Unit {
            for (tree in treeArray) {
                tree.error(t, message, *args)
            }
        }
        public override fun wtf(t: Throwable?, message: String?, vararg args: Any?): Unit {
            for (tree in treeArray) {
                tree.wtf(t, message, *args)
            }
        }
    }
}
