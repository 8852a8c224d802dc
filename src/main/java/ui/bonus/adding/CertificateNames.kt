package ui.bonus.adding

/**
 * Raw resources holding the certificates the payment page's issuer may be checked against. The build
 * bundles none, so an untrusted issuer always cancels the page load.
 */
internal object CertificateNames {
    val list: List<String> = emptyList()
}
