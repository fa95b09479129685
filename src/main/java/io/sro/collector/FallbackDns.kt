/*
 * Resolves host names with the system resolver and, only on UnknownHostException, retries through
 * dnsjava using its default resolver plus the two addresses in fallbackServers.
 */
package io.sro.collector

import okhttp3.Dns
import org.xbill.DNS.Address
import org.xbill.DNS.ExtendedResolver
import org.xbill.DNS.Lookup
import org.xbill.DNS.Resolver
import org.xbill.DNS.SimpleResolver
import java.net.InetAddress
import java.net.UnknownHostException

class FallbackDns: Dns {
    companion object {
        /** The two resolvers tried after the system's; a setting, so a run can point them elsewhere. */
        @JvmField var fallbackServers = arrayOf("8.8.8.8", "1.1.1.1")
    }

    override fun lookup(hostname: String): List<InetAddress> {
        // True until the fallback resolver is installed, so a failure while building it rethrows
        // the original exception; later errors from Address.getByName propagate as they are.
        var err = true
        try {
            return Dns.SYSTEM.lookup(hostname)
        }
        catch (e: UnknownHostException) {
            try {
                val resolver = Lookup.getDefaultResolver()
                val gData = SimpleResolver(fallbackServers[0])
                val cData = SimpleResolver(fallbackServers[1])
                val extResolver = ExtendedResolver(arrayOf<Resolver>(resolver, gData, cData))
                // Replaces dnsjava's process-wide default, which affects every later Lookup.
                Lookup.setDefaultResolver(extResolver)
                err = false
                return listOf(Address.getByName(hostname))
            }
            finally {
                if (err) {
                    throw e
                }
            }
        }
    }
}
