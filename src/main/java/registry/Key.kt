package registry

/** A slot that App.onCreate fills at start with what a feature provides ([bind]). */
open class Key {
    fun bind(provider: Any) = Registry.bind(this, provider)
}
