package community

/** Provides the community tab: a new contribute sheet on every call. */
object CommunityMenuProvider : Function0<CommunityFragment> {
    override fun invoke(): CommunityFragment = CommunityFragment()
}
