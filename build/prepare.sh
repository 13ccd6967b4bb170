#!/usr/bin/env bash
# Build steps Maven has no plugin for: merges the classes of the unpacked AARs into one jar,
# compiles the resources with aapt (writing the R classes and the resource package that
# Robolectric loads), builds the native library and points Robolectric at the built app.
# Called by the pom at generate-sources: prepare.sh <target dir> <compile classpath>
set -euo pipefail
target=$1
aars=$target/aars
cd "$(dirname "$0")/.."

# 1. Each AAR unpacked into aars/<artifactId>, then one jar with the classes of every AAR (the test-only androidx.test ones stay out).
for aar in "$target"/aar-files/*.aar; do
  dir=$aars/$(basename "$aar" .aar)
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
  fi
done
if [ ! -f "$target/aar-classes.jar" ] || [ -n "$(find "$aars" -name classes.jar -newer "$target/aar-classes.jar")" ]; then
  rm -rf "$target/aar-merge" && mkdir -p "$target/aar-merge"
  for jar in "$aars"/*/classes.jar "$aars"/*/libs/*.jar; do
    case "$jar" in "$aars"/monitor/*|"$aars"/espresso-idling-resource/*) continue;; esac
    [ -f "$jar" ] && (cd "$target/aar-merge" && jar xf "$jar")
  done
  rm -rf "$target/aar-merge/META-INF"
  jar cf "$target/aar-classes.jar" -C "$target/aar-merge" .
fi

# 2. Resources. lifecycle-runtime's only resource is an <id> that aapt v1 rejects, and cardview's
# R is checked in (its numbers are kept by res/values/public.xml).
res_args=(-S src/main/res)
packages=()
for lib in "$aars"/*/; do
  name=$(basename "$lib")
  case "$name" in lifecycle-runtime|monitor|espresso-idling-resource) continue;; esac
  [ -d "$lib/res" ] && res_args+=(-S "$lib/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != androidx.cardview ] && packages+=("$pkg")
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" -F "$target/app.ap_"

# 3. The native library "native".
mkdir -p "$target/native"
java_home=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
  -o "$target/native/libnative.so" src/main/cpp/native.c

# 4. Robolectric reads the built app from this file on the test classpath.
mkdir -p "$target/generated-test-resources/com/android/tools"
cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/app.ap_
android_custom_package=com.evvato.sla
PROPS

# 5. The classpath, for compiling single files by hand and for the start command.
echo "$2" > "$target/cp.txt"
