package app.webtab

import app.network.OkHttpProxyClient
import app.prefs.PreferenceHelper
import app.store.AdHostDao
import blocker.HostBlocker
import model.BlockedHost

/**
 * Source of the browser's blocked (ad) hosts, the AdHost table. The table is read once on a
 * background thread; until then nothing is blocked.
 */
class WebTabRepository(
    val proxyClient: OkHttpProxyClient,
    val preferenceHelper: PreferenceHelper,
    private val dao: AdHostDao,
) : HostBlocker {
    @Volatile
    private var hosts: Set<BlockedHost> = emptySet()

    override val blockedHosts: Set<BlockedHost>
        get() = hosts

    init {
        Thread {
            hosts = runCatching { dao.getAll().mapTo(HashSet()) { BlockedHost(it.host) } }.getOrDefault(emptySet())
        }.start()
    }
}
