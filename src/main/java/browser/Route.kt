package browser

/** A page of the web site, named by its path under the site (e.g. "about/cgu"). */
interface Route {
    val path: String
}
