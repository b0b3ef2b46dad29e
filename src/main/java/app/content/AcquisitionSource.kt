/*
 * Tags how a user was acquired; only the non-organic case also carries a campaign name.
 */
package app.content

sealed class AcquisitionSource(val label: String) {

    class Organic : AcquisitionSource("Organic")

    class NonOrganic(val campaignName: String) : AcquisitionSource("Non-organic")

}
