#!/usr/bin/env bash
# Android resources without the Android SDK: unpacks the AARs, adapts their resources to Debian's
# aapt (v1) and framework-res (API 29), merges the manifest, runs aapt and writes the R classes and
# Robolectric's test_config.properties. Called by pom.xml (maven-antrun-plugin, generate-sources).
set -euo pipefail
: "${AAPT:=aapt}" "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}"
: "${MIN_SDK:=24}" "${TARGET_SDK:=34}" "${COMPILE_SDK:=35}" "${BUILD_DIR:=target}" "${JAVA:=java}"
: "${PACKAGE:?}" "${TEST_OUT:=$BUILD_DIR/test-classes}" "${EXTRA_R_PACKAGES:=}"
ROOT=$(pwd)
AAR=$BUILD_DIR/aar
AND=$BUILD_DIR/android
RGEN=$BUILD_DIR/generated-sources/r
COMPAT=$AND/compat-res
rm -rf "$AAR" "$AND" "$RGEN"
mkdir -p "$AAR/main" "$AAR/test" "$AND" "$RGEN" "$COMPAT/values" "$TEST_OUT/com/android/tools"

# 1. unpack
for scope in main test; do
  for f in "$BUILD_DIR"/aar-files/$scope/*.aar; do
    [ -e "$f" ] || continue
    d="$AAR/$scope/$(basename "$f" .aar)"
    mkdir -p "$d"
    unzip -qo "$f" -d "$d"
  done
done

# 2. compileSdk check
for p in "$AAR"/main/*/META-INF/com/android/build/gradle/aar-metadata.properties; do
  [ -e "$p" ] || continue
  n=$(sed -n 's/^minCompileSdk=//p' "$p")
  if [ -n "$n" ] && [ "$n" -gt "$COMPILE_SDK" ]; then
    echo "ERROR: $p needs compileSdk $n > $COMPILE_SDK" >&2; exit 1
  fi
done

# 3. adapt library resources to aapt v1 and the API 29 framework
FW_SDK=$("$AAPT" dump badging "$FRAMEWORK_RES" 2>/dev/null | sed -n "s/^sdkVersion:'\([0-9]*\)'/\1/p")
[ -n "$FW_SDK" ] || FW_SDK=29
"$AAPT" dump resources "$FRAMEWORK_RES" 2>/dev/null | sed -n 's/.*spec resource 0x[0-9a-f]* android:\([a-z]*\)\/\([A-Za-z0-9_.]*\).*/\1\/\2/p' > "$AND/framework-names.txt"
RES_DIRS=()
for d in "$AAR"/main/*/res; do
  [ -d "$d" ] || continue
  # drop qualifiers newer than the framework
  for q in "$d"/*; do
    v=$(basename "$q" | grep -o -- '-v[0-9]*' | tail -1 | tr -d -- '-v' || true)
    if [ -n "$v" ] && [ "$v" -gt "$FW_SDK" ]; then rm -rf "$q"; fi
  done
  find "$d" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
    s/<dimen name="([^"]*)">(-?[0-9.]+%)<\/dimen>/<item type="dimen" format="fraction" name="$1">$2<\/item>/g;
    s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g;
    s/<attr\s+format="[^"]*"(\s+name="android:[^"]*")/<attr$1/g;
  '
  RES_DIRS+=("$d")
done
# macros: inline <macro name="x">value</macro> references (@macro/x) and drop the definitions
perl -e '
  my %m; my @files = @ARGV;
  for my $f (@files) { local $/; open my $h, "<", $f or next; my $s = <$h>;
    while ($s =~ /<macro name="([^"]*)">(.*?)<\/macro>/gs) { $m{$1} = $2; } }
  for my $f (@files) { local $/; open my $h, "<", $f or next; my $s = <$h>; close $h; my $o = $s;
    $s =~ s/\s*<macro name="[^"]*">.*?<\/macro>//gs;
    for (1..5) { $s =~ s/\@macro\/([A-Za-z0-9_.]+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge; }
    if ($s ne $o) { open my $w, ">", $f; print $w $s; } }
' $(grep -rl --include='*.xml' -e '<macro' -e '@macro/' "${RES_DIRS[@]}" 2>/dev/null || true)
# framework attributes newer than the framework: declare-styleable entries become app attrs with the
# same R field name (never set, so the libraries take their older code paths); other uses go away
NEWER_ATTRS=$(grep -rhoE '(\sandroid:[A-Za-z]+=|name="android:[A-Za-z]+")' "${RES_DIRS[@]}" --include='*.xml' |
  sed -E 's/.*android:([A-Za-z]+).*/\1/' | sort -u | while read -r a; do
  grep -qx "attr/$a" "$AND/framework-names.txt" || echo "$a"; done)
for a in $NEWER_ATTRS; do
  { grep -rl --include='*.xml' "android:$a\b" "${RES_DIRS[@]}" || true; } | xargs -r perl -0pi -e "
    s/<attr name=\"android:$a\"\\s*\\/>/<attr name=\"android_$a\" format=\"float\"\\/>/g;
    s/<item name=\"android:$a\">[^<]*<\\/item>//g;
    s/\\s+android:$a=\"[^\"]*\"//g;"
done
# the library R.txt ids and symbols defined only in dropped -v30+ folders get placeholders
{
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  cat "$AAR"/main/*/R.txt 2>/dev/null | awk '$2=="id"{print $3}' | sort -u | sed 's/.*/  <item type="id" name="&"\/>/'
  echo '</resources>'
} > "$COMPAT/values/compat_ids.xml"
perl -e '
  my %def; my @dirs = @ARGV;
  for my $d (@dirs) { for my $sub (glob("$d/*")) { my $t = $sub; $t =~ s/.*\///; $t =~ s/-.*//;
    for my $f (glob("$sub/*")) { if ($t eq "values") { local $/; open my $h, "<", $f or next; my $s = <$h>;
        while ($s =~ /<(\w[\w-]*)\b([^>]*?)\bname="([^"]+)"/g) { my ($tag, $attrs, $n) = ($1, $2, $3);
          $tag = $1 if $attrs =~ /type="([^"]+)"/; $tag =~ s/^(string|integer)-array$/array/;
          $tag = "styleable" if $tag eq "declare-styleable"; $n =~ s/\./_/g; $def{"$tag/$n"} = 1; } }
      else { my $n = $f; $n =~ s/.*\///; $n =~ s/\..*//; $def{"$t/$n"} = 1; } } } }
  my %seen; for my $d (@dirs) { my $r = "$d/../R.txt"; open my $h, "<", $r or next;
    while (<$h>) { my ($k, $t, $n) = split; next if $k ne "int" or $t =~ /^(id|styleable|attr)$/;
      next if $def{"$t/$n"} or $seen{"$t/$n"}++;
      if ($t eq "color") { print "  <color name=\"$n\">#FF808080</color>\n" }
      elsif ($t eq "dimen") { print "  <dimen name=\"$n\">0dp</dimen>\n" }
      elsif ($t eq "string") { print "  <string name=\"$n\">$n</string>\n" }
      elsif ($t eq "integer") { print "  <integer name=\"$n\">0</integer>\n" }
      elsif ($t eq "bool") { print "  <bool name=\"$n\">false</bool>\n" }
      elsif ($t eq "style") { print "  <style name=\"$n\"/>\n" }
      else { print "  <item type=\"$t\" name=\"$n\">\@null</item>\n" } } }
' "${RES_DIRS[@]}" > "$AND/placeholders.txt"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  cat "$AND/placeholders.txt"
  echo '</resources>'
} > "$COMPAT/values/compat.xml"

# 4. manifest merge
LIBS=$(ls "$AAR"/main/*/AndroidManifest.xml | paste -sd: -)
"$JAVA" -cp "$MERGER_CP" com.android.manifmerger.Merger --main "$ROOT/src/main/AndroidManifest.xml" \
  --libs "$LIBS" --property MIN_SDK_VERSION="$MIN_SDK" --property TARGET_SDK_VERSION="$TARGET_SDK" \
  --placeholder applicationId="$PACKAGE" --placeholder packageName="$PACKAGE" --out "$AND/AndroidManifest.xml"

# 5. aapt
ASSETS=(); [ -d "$ROOT/src/main/assets" ] && ASSETS=(-A "$ROOT/src/main/assets")
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors -M "$AND/AndroidManifest.xml" -I "$FRAMEWORK_RES" \
  -S "$ROOT/src/main/res" $(for d in "${RES_DIRS[@]}"; do printf -- '-S %s ' "$d"; done) -S "$COMPAT" "${ASSETS[@]}" \
  --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
  -J "$RGEN" -F "$AND/resources.ap_" --output-text-symbols "$AND"

# 6. library R classes (and the extra packages with every symbol)
write_r() { # package, R.txt of symbols wanted, all-symbols flag
  local pkg=$1 want=$2 dir="$RGEN/$(echo "$1" | tr . /)"
  mkdir -p "$dir"
  awk -v pkg="$pkg" '
    NR==FNR { if ($1=="int[]") { a=$0; sub(/^[^{]*/, "", a); arr[$2" "$3]=a } else val[$2" "$3]=$4; next }
    { typ=$2; name=$3; if (!(typ in seen)) { order[++n]=typ; seen[typ]=1 }
      key=typ" "name
      if ($1=="int[]") line="    public static final int[] "name" = "arr[key]";"
      else line="    public static int "name" = "val[key]";"
      body[typ]=body[typ] line "\n" }
    END { print "package " pkg ";\n\npublic final class R {"
      for (i=1;i<=n;i++) { t=order[i]; print "  public static final class " t " {"; printf "%s", body[t]; print "  }" }
      print "}" }' "$AND/R.txt" "$want" > "$dir/R.java"
}
for d in "$AAR"/main/*; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != "$PACKAGE" ] && write_r "$pkg" "$d/R.txt"
done
IFS=: read -ra EXTRA <<<"$EXTRA_R_PACKAGES"
for pkg in "${EXTRA[@]}"; do [ -n "$pkg" ] && write_r "$pkg" "$AND/R.txt"; done

# 7. Robolectric's test config
cat > "$TEST_OUT/com/android/tools/test_config.properties" <<P
android_merged_manifest=$(cd "$AND" && pwd)/AndroidManifest.xml
android_resource_apk=$(cd "$AND" && pwd)/resources.ap_
android_custom_package=$PACKAGE
P
