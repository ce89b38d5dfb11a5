package app.store

import model.AdHost

/**
 * DAO of table AdHost (implemented by AdHostDao_Impl).
 */
interface AdHostDao {
    fun insert(host: AdHost)

    fun insertAll(hosts: List<AdHost>)

    fun getAll(): List<AdHost>
}
