package blocker

import model.BlockedHost

/** The hosts the browser refuses to load (ads). */
interface HostBlocker {
    val blockedHosts: Set<BlockedHost>
}
