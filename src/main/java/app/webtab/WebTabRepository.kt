package app.webtab

import app.network.OkHttpProxyClient
import app.prefs.PreferenceHelper
import app.store.WebTabDao
import model.AdHost

/**
 * Source of the browser's blocked (ad) hosts, the AdHost table. The table is read once on a
 * background thread; until then nothing is blocked.
 */
class WebTabRepository(
    val proxyClient: OkHttpProxyClient,
    val preferenceHelper: PreferenceHelper,
    private val dao: WebTabDao,
) {
    @Volatile
    private var hosts: Set<AdHost> = emptySet()

    val blockedHosts: Set<AdHost>
        get() = hosts

    init {
        Thread { hosts = runCatching { dao.getAll().toHashSet() }.getOrDefault(emptySet()) }.start()
    }
}
