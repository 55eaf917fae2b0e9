#!/usr/bin/env bash
# Prepares what javac and Robolectric need from the AARs and the app's resources:
# unpacks each AAR under target/aar, merges their classes.jar into target/aar/classes.jar,
# makes R (com.cybemex.gizmopal.R and each AAR's) with Debian's aapt and the resource
# package target/resources.ap_, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
t=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar/unpacked" "$t/aar/merged" "$t/generated-sources/r" "$t/res-app"
mkdir -p "$t/no-sources" "$t/aar/unpacked" "$t/aar/merged" "$t/generated-sources/r" "$t/res-app" "$t/robolectric/com/android/tools"

res_args=()
packages=()
for aar in "$t"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar/unpacked/$name
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -d "$t/aar/merged"
    fi
    for lib in "$dir"/libs/*.jar; do
        [ -f "$lib" ] && unzip -q -o "$lib" -d "$t/aar/merged"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        python3 build/aar_res.py "$dir/res" "$framework"
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
(cd "$t/aar/merged" && jar cf "$t/aar/classes.jar" .)

# The app's resources, with public.xml pinning the names that the `unnamed` id holders hold.
cp -r src/main/res/. "$t/res-app/"
mkdir -p "$t/res-app/values"
python3 build/public_ids.py src/main/java/unnamed "$t/res-app" > "$t/res-app/values/public.xml"

extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
    -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml \
    -S "$t/res-app" "${res_args[@]}" "${assets[@]}" \
    --extra-packages "$extra" -I "$framework" -F "$t/resources.ap_"

# The framework aapt reads (API 29) has no android:lStar (API 31), so aar_res.py drops it from the
# AARs' styleables; androidx.core still reads R.styleable.ColorStateListItem_android_lStar when it
# inflates a colour list. It gets the index of the library's own lStar, which means the same.
find "$t/generated-sources/r" -name R.java -exec sed -i -E \
    's/^( *)public static final int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' {} +

cat > "$t/robolectric/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.cybemex.gizmopal
PROPS
