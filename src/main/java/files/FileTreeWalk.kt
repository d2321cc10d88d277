package files

import java.io.File
import java.util.ArrayDeque
import kotlin.io.FileWalkDirection

/**
 * A class that is able to iterate over the file tree.
 *
 * It extends [Sequence] interface allowing to use all its operations to process the sequence.
 * The sequence can be iterated multiple times, each time a new walk process is started.
 *
 * @param start root directory or file, to start walk from.
 * @param direction walk direction
 * @property maxDepth The maximum walk depth level. Top directory has level 1.
 */
class FileTreeWalk(
        private val start: File,
        private val direction: FileWalkDirection
) : Sequence<File> {

    /**
     * Fixed at no limit, so the depth check in computeNext never stops descent.
     */
    private val maxDepth: Int = Int.MAX_VALUE

    override fun iterator(): Iterator<File> = FileTreeIterator()

    private inner class FileTreeIterator : AbstractIterator<File>() {
        private val stack = ArrayDeque<WalkNode>()

        init {
            if (start.isDirectory) {
                stack.push(createNode(start))
            } else if (start.isFile) {
                stack.push(SingleFileNode(start))
            } else {
                // A start that is neither a directory nor a file, such as a missing path, gives an
                // empty sequence.
                done()
            }
        }

        // Recurses once per pushed or popped node, so deep trees also deepen the call stack.
        override fun computeNext() {

            val rootNode = stack.peek()
            if (rootNode != null) {

                val file = rootNode.next()

                if (file != null) {
                    // a node's own directory is emitted, not entered again
                    if (file == rootNode.root || !file.isDirectory || stack.size >= maxDepth) {
                        setNext(file)
                    } else {
                        stack.push(createNode(file))
                        computeNext()
                    }
                } else {
                    // An exhausted node is dropped and the walk resumes in its parent.
                    stack.pop()
                    computeNext()
                }

            } else {
                done()
            }
        }

        private fun createNode(file: File): DirectoryNode =
                when (this@FileTreeWalk.direction) {
                    FileWalkDirection.TOP_DOWN -> TopDownNode(file)
                    FileWalkDirection.BOTTOM_UP -> BottomUpNode(file)
                }

        private inner class SingleFileNode(root: File) : WalkNode(root) {

            private var visited = false

            override fun next(): File? {
                if (visited) return null

                visited = true
                return root
            }
        }

        /** Abstract class for walk steps. */
        private abstract inner class WalkNode(val root: File) {
            /**
             * Returns next file.
             * The function should return the same value on all subsequent calls (including termination signal - `null`).
             */
            abstract fun next(): File?
        }

        /** Node for visiting a directory. */
        private abstract inner class DirectoryNode(rootDir: File) : WalkNode(rootDir)

        private inner class TopDownNode(rootDir: File) : DirectoryNode(rootDir) {
            var rootVisited = false

            var children: Array<File>? = null

            var childIndex = 0

            /**
             * The directory itself comes first; its children are listed only on the next call.
             */
            override fun next(): File? {
                if (!rootVisited) {
                    rootVisited = true
                    return root
                } else {
                    children?.let {
                        if (childIndex < it.size)
                            return it[childIndex++]
                    } ?: run {
                        // listFiles returns null on an I/O error or unreadable directory, which
                        // ends this node with no children.
                        children = root.listFiles()
                        children?.let {
                            if (it.isNotEmpty())
                                return it[childIndex++]
                        }
                    }
                    return null
                }
            }
        }

        private inner class BottomUpNode(rootDir: File) : DirectoryNode(rootDir) {
            var rootVisited = false

            var children: Array<File>? = null

            var childIndex = 0

            var childrenListed = false

            /**
             * Every child is returned before the directory itself, so contents are reached before
             * their parent.
             */
            override fun next(): File? {
                if (!childrenListed && children == null) {
                    children = root.listFiles()
                    // A failed listing is remembered so listFiles is not retried; the directory is
                    // still returned.
                    if (children == null) {
                        childrenListed = true
                    }
                }

                children?.let {
                    if (childIndex < it.size) return it[childIndex++]
                }

                if (!rootVisited) {
                    rootVisited = true
                    return root
                }
                return null
            }
        }
    }

}
