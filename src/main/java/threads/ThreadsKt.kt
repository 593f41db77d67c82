package threads

/**
 *  Makes work easier to create thread and set common properties. Default is start instantly.
 */
fun createThread(
  start: Boolean = true,
  daemon: Boolean = false,
  loader: ClassLoader? = null,
  name: String? = null,
  priority: Int = -1,
  block: () -> Unit
): Thread {

  val thread = object : Thread() {
    override fun run() {
      block()
    }
  }

  // When false, daemon status stays inherited from the creating thread.
  if (daemon) {
    thread.isDaemon = daemon
  }

  // Non-positive values such as the default -1 keep the inherited priority.
  if (priority > 0) {
    thread.priority = priority
  }

  if (name != null) {
    thread.name = name
  }

  if (loader != null) {
    thread.contextClassLoader = loader
  }

  if (start) {
    thread.start()
  }

  return thread
}
