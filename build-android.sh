#!/usr/bin/env bash
# The Android build steps that Maven has no plugin for, run in generate-sources with java.home as $1:
# unpacks each AAR that copy-dependencies left in target/aar (its classes into target/classes),
# makes R and target/resources.apk with aapt, and builds the runtime stand-in's JNI library.
set -e
cd target
mkdir -p classes generated-sources/r
res=() packages=()
for aar in aar/*.aar; do
	dir=${aar%.aar}
	rm -rf "$dir"
	unzip -qo "$aar" -d "$dir"
	[ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d classes -x 'META-INF/*'
	if [ -d "$dir/res" ]; then
		# aapt reads no aapt2 <id name="..."/>
		grep -rlZ '<id name=' "$dir/res" | xargs -0r sed -i 's|<id name=|<item type="id" name=|g'
		res+=(-S "$dir/res")
	fi
	packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
	-M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" -J generated-sources/r \
	-F resources.apk --extra-packages "$(IFS=:; echo "${packages[*]}")"
gcc -shared -fPIC -I"$1/include" -I"$1/include/linux" -o libmonodroid.so ../stubs/monodroid.c
