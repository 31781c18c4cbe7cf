/*
 * Keeps presenters in a process-wide map by id. findOrCreate calls the factory only when nothing
 * is stored under that id, and remove drops the entry.
 */
package no.pririrel.donorkort.app.ui.screens

object PresenterStore {

  private val presenters: MutableMap<String, BasePresenter<*>> = mutableMapOf()

  fun <P : BasePresenter<*>> findOrCreate(uuid: String, create: () -> P): P {
    var presenter = presenters[uuid]
    if (presenter == null) {
      presenter = create()
      presenters[uuid] = presenter
    }
    @Suppress("UNCHECKED_CAST")
    return presenter as P
  }

  fun remove(uuid: String): BasePresenter<*>? = presenters.remove(uuid)
}
