package app.store

import model.AdHost

/**
 * DAO of table AdHost (implemented by WebTabDao_Impl).
 */
interface WebTabDao {
    fun insert(host: AdHost)

    fun insertAll(hosts: List<AdHost>)

    fun getAll(): List<AdHost>
}
