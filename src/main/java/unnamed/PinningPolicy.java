/*
 * Builds a certificate-pinning policy from an XML resource. parse walks the document once,
 * collecting domain-config builders and the last debug-overrides block, then fills unset builder
 * fields from each parent, drops builders without pins, and hands the resulting configs and
 * override settings to the constructor. The constructor rejects a policy in which two configs
 * share a hostname, and all three fields are final once set.
 */
package unnamed;

import android.content.res.XmlResourceParser;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.datatheorem.android.trustkit.config.ConfigurationException;
import com.cybemex.gizmoguard.GizmoApp;

import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.xmlpull.v1.XmlPullParserException;

public final class PinningPolicy {
    @NonNull
    public final HashSet<DomainConfig> domainConfigs;

    /**
     * False when the XML has no debug-overrides block or its certificates elements disagree.
     */
    public final boolean overridePins;

    /**
     * Null when there is no debug-overrides block or it loaded no raw certificate.
     */
    @Nullable
    public final Set<Certificate> trustedCertificates;

    public PinningPolicy(@NonNull HashSet<DomainConfig> domainConfigs, boolean overridePins, @Nullable Set<Certificate> trustedCertificates) {
        // Hostnames get their own set so two configs naming the same host are caught even if they
        // differ in other fields; the second such entry throws.
        HashSet hostnames = new HashSet();
        for (DomainConfig config : domainConfigs) {
            String hostname = config.hostname;
            if (!hostnames.contains(hostname)) {
                hostnames.add(hostname);
            } else {
                throw new ConfigurationException(StringUtils.concat("Policy contains the same domain defined twice: ", hostname));
            }
        }
        this.domainConfigs = domainConfigs;
        this.overridePins = overridePins;
        this.trustedCertificates = trustedCertificates;
    }

    public static PinningPolicy parse(@NonNull GizmoApp app, @NonNull XmlResourceParser parser) throws CertificateException, XmlPullParserException, IOException {
        PinningPolicy policy;
        ArrayList<DomainConfig.DomainConfigBuilder> builders = new ArrayList<>();
        DomainConfigParser.DebugOverrides overrides = null;
        // XmlPullParser event codes: 1 is END_DOCUMENT, 2 is START_TAG, 3 is END_TAG.
        for (int eventType = parser.getEventType(); eventType != 1; eventType = parser.next()) {
            if (eventType == 2) {
                if ("domain-config".equals(parser.getName())) {
                    // Nested domain-config elements come back as builders linked to their parent,
                    // resolved after the loop.
                    builders.addAll(DomainConfigParser.parseDomainConfig(parser, null));
                } else if ("debug-overrides".equals(parser.getName())) {
                    parser.require(2, null, "debug-overrides");
                    DomainConfigParser.DebugOverrides parsedOverrides = new DomainConfigParser.DebugOverrides();
                    parsedOverrides.overridePins = false;
                    parsedOverrides.certificates = null;
                    HashSet certificates = new HashSet();
                    // Reads forward to the closing trust-anchors tag, collecting each certificates
                    // element on the way; a later debug-overrides block replaces an earlier one.
                    int next = parser.next();
                    Boolean overridePinsValue = null;
                    while (next != 3 || !"trust-anchors".equals(parser.getName())) {
                        if (next == 2 && "certificates".equals(parser.getName())) {
                            boolean parseBoolean = Boolean.parseBoolean(parser.getAttributeValue(null, "overridePins"));
                            // Only one overridePins value is kept: with "true" then "false" the
                            // second differs and the value becomes false, and once false it stays
                            // false whatever follows.
                            if (overridePinsValue != null && overridePinsValue.booleanValue() != parseBoolean) {
                                overridePinsValue = Boolean.FALSE;
                                Log.i("TrustKit", "Warning: different values for overridePins are set in the policy but TrustKit only supports one value; using overridePins=false for all connections");
                            } else {
                                overridePinsValue = parseBoolean;
                            }
                            String source = parser.getAttributeValue(null, "src").trim();
                            // A src given as "@" plus a numeric resource id is rewritten as
                            // "@type/name" by dropping the "package:" prefix from its resource
                            // name.
                            if (TextUtils.isDigitsOnly(source.replace("@", ""))) {
                                String resourceName = app.getResources().getResourceName(Integer.parseInt(source.replace("@", "")));
                                source = "@" + resourceName.replace(app.getPackageName() + ":", "");
                            }
                            // Only @raw sources are loaded; the part after "/" names the raw
                            // resource, read as one X.509 certificate.
                            if (!TextUtils.isEmpty(source) && !source.equals("user") && !source.equals("system") && source.startsWith("@raw")) {
                                InputStream certificateStream = app.getResources().openRawResource(app.getResources().getIdentifier(source.split("/")[1], "raw", app.getPackageName()));
                                certificates.add(CertificateFactory.getInstance("X.509").generateCertificate(certificateStream));
                            }
                        }
                        next = parser.next();
                    }
                    if (overridePinsValue != null) {
                        parsedOverrides.overridePins = overridePinsValue.booleanValue();
                    }
                    // An empty set is kept as null, so trustedCertificates is null when no raw
                    // file was loaded.
                    if (certificates.size() > 0) {
                        parsedOverrides.certificates = certificates;
                    }
                    overrides = parsedOverrides;
                }
            }
        }
        HashSet configs = new HashSet();
        for (DomainConfig.DomainConfigBuilder builder : builders) {
            // Fields a nested config leaves null are copied from its parent builder.
            DomainConfig.DomainConfigBuilder parentBuilder = builder.parent;
            if (parentBuilder != null) {
                if (builder.includeSubdomains == null) {
                    builder.includeSubdomains = parentBuilder.includeSubdomains;
                }
                if (builder.pins == null) {
                    builder.pins = parentBuilder.pins;
                }
                if (builder.expirationDate == null) {
                    builder.expirationDate = parentBuilder.expirationDate;
                }
                if (builder.enforcePinning == null) {
                    builder.enforcePinning = parentBuilder.enforcePinning;
                }
                if (builder.reportUris == null) {
                    builder.reportUris = parentBuilder.reportUris;
                }
                if (builder.disableDefaultReportUri == null) {
                    builder.disableDefaultReportUri = parentBuilder.disableDefaultReportUri;
                }
            }
            // A builder still without pins after inheritance yields no config and is dropped.
            DomainConfig config = builder.pins != null ? new DomainConfig(builder.hostname, builder.includeSubdomains, builder.pins, builder.enforcePinning, builder.expirationDate, builder.reportUris, builder.disableDefaultReportUri) : null;
            if (config != null) {
                configs.add(config);
            }
        }
        if (overrides != null) {
            policy = new PinningPolicy(configs, overrides.overridePins, overrides.certificates);
        } else {
            // Without debug-overrides, pins are never overridden and no extra certificates are
            // trusted.
            policy = new PinningPolicy(configs, false, null);
        }
        return policy;
    }
}
