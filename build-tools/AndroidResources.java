// Single-file Java program (run as `java build-tools/AndroidResources.java ...`, JDK 11+,
// no dependencies). Called by exec-maven-plugin in the generate-sources phase. It:
//  1. unpacks every AAR that Maven resolved (the ordered lists written by
//     maven-dependency-plugin:build-classpath) into <work>/aars/<name>/,
//  2. rewrites the few AAPT2-only constructs in AAR resources that Debian's aapt (AAPT1)
//     rejects (see rewriteRes),
//  3. extracts classes.jar and libs/*.jar of each AAR into target/classes (compile-scope
//     AARs) or target/test-classes (test-only AARs), because Maven puts no AAR on a class path,
//  4. builds a tiny "android" resource package with framework attributes newer than the
//     framework-res.apk that aapt links against (android-attr-stubs.xml),
//  5. runs `aapt package` over the app's res plus every AAR's res: R.java for the app package,
//     the extra app packages and every library package (--extra-packages), and the compiled
//     resources (.ap_) that Robolectric loads in binary resources mode,
//  6. writes com/android/tools/test_config.properties for Robolectric.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Runs the build steps in a fixed order from main: options are parsed first, every AAR is unpacked
 * and rewritten before its classes are extracted, and the android stub apk must exist before the
 * app link, which must finish before the test config can record the .ap_ path.
 */
public class AndroidResources {
  /**
   * Options from the command line as key without the leading dashes. Every other method reads this
   * shared static map, so main must fill it before calling anything else. Required keys go through
   * path(); optional ones use getOrDefault.
   */
  static Map<String, String> opt = new HashMap<>();

  public static void main(String[] args) throws Exception {
    // Arguments are read in pairs. A trailing unpaired argument is ignored because the loop needs
    // i + 1 < length, and a repeated key keeps its last value. For example, --work target/aapt
    // --r-mode lean gives work=target/aapt and r-mode=lean.
    for (int i = 0; i + 1 < args.length; i += 2) {
      if (!args[i].startsWith("--")) throw new IllegalArgumentException("bad option " + args[i]);
      opt.put(args[i].substring(2), args[i + 1]);
    }
    long t0 = System.nanoTime();
    // This input is checked before any unpacking, so a machine without it fails at once instead of
    // after minutes of work.
    if (!Files.isRegularFile(path("framework-res"))) {
      throw new FileNotFoundException(path("framework-res") + " is missing: install Debian's packages"
          + " aapt and android-framework-res (apt-get install aapt android-framework-res; see .ci/run)");
    }
    Path work = path("work");
    Files.createDirectories(work);
    List<Path> mainAars = readClasspathFile(path("aars-main"));
    List<Path> testAars = new ArrayList<>(readClasspathFile(path("aars-test")));
    testAars.removeAll(mainAars); // build-classpath for the test scope lists everything

    List<Path> aarDirs = new ArrayList<>();
    // List order is kept. It becomes the -S precedence in runAapt: main AARs first, then test-only
    // ones.
    for (Path aar : mainAars) aarDirs.add(unpack(aar, work.resolve("aars")));
    List<Path> testAarDirs = new ArrayList<>();
    for (Path aar : testAars) testAarDirs.add(unpack(aar, work.resolve("aars")));

    // Main AAR classes go to the compile output and test-only ones to the test output. Each
    // directory keeps its own stamp and listing.
    extractClasses(aarDirs, path("classes"));
    extractClasses(testAarDirs, path("test-classes"));

    // The stub is built first because runAapt passes it to the app link as a second -I include.
    Path stubApk = buildAndroidStub(work);
    Path apk = runAapt(work, stubApk, concat(aarDirs, testAarDirs));
    writeTestConfig(apk);
    System.out.printf("[android-resources] %d AARs (+%d test-only), done in %.1f s%n",
        aarDirs.size(), testAarDirs.size(), (System.nanoTime() - t0) / 1e9);
  }

  /**
   * Turns a required option into an absolute, normalized path. Relative values resolve against the
   * working directory. A missing key throws instead of returning null, so callers never see null.
   */
  static Path path(String key) {
    String v = opt.get(key);
    if (v == null) throw new IllegalArgumentException("missing --" + key);
    return Paths.get(v).toAbsolutePath().normalize();
  }

  static <T> List<T> concat(List<T> a, List<T> b) {
    List<T> r = new ArrayList<>(a);
    r.addAll(b);
    return r;
  }

  /**
   * Reads one line of paths joined by the platform path separator (':' on Unix). A missing or
   * blank file gives an empty list. Entries not ending in .aar are dropped and order is kept, so
   * "a.jar:b.aar:c.aar" gives [b.aar, c.aar].
   */
  static List<Path> readClasspathFile(Path f) throws IOException {
    if (!Files.exists(f)) return List.of();
    String s = Files.readString(f).trim();
    if (s.isEmpty()) return List.of();
    return Arrays.stream(s.split(Pattern.quote(File.pathSeparator)))
        .filter(x -> x.endsWith(".aar")).map(x -> Paths.get(x)).collect(Collectors.toList());
  }

  // ---------------------------------------------------------------- 1. unpack + 2. rewrite
  static Path unpack(Path aar, Path root) throws IOException {
    // The directory is named after the AAR file without its suffix, so foo-1.0.aar unpacks to
    // <root>/foo-1.0.
    String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
    Path dir = root.resolve(name);
    // The stamp holds the path, size, modification time and a trailing literal. Changing that
    // literal makes every old stamp mismatch, which forces all AARs to be unpacked and rewritten
    // again.
    String stamp = aar + " " + Files.size(aar) + " " + Files.getLastModifiedTime(aar).toMillis() + " v3";
    Path stampFile = dir.resolve(".unpacked");
    // The AAR counts as already unpacked only if the stamp file holds exactly this text. A
    // replaced AAR with the same name differs in size or time and falls through to a fresh unpack.
    if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)) return dir;
    // The old directory is wiped so files from a previous AAR don't linger. The stamp is written
    // last, so an interrupted unpack leaves no stamp and is redone on the next run.
    deleteTree(dir);
    Files.createDirectories(dir);
    try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
      for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
        Path out = dir.resolve(e.getName()).normalize();
        // Normalizing and then checking the prefix rejects an entry name such as ../x, which would
        // land outside this AAR's directory.
        if (!out.startsWith(dir)) throw new IOException("bad entry " + e.getName() + " in " + aar);
        if (e.isDirectory()) { Files.createDirectories(out); continue; }
        // Zip files may omit directory entries, so the parents of each file are created here.
        Files.createDirectories(out.getParent());
        // Files.copy reads only the current entry, because the ZipInputStream reports end of
        // stream at the entry boundary.
        Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
    // Rewriting happens before the stamp is written, so a stamped directory always holds
    // already-rewritten resources. The name is used only in messages.
    rewriteRes(dir.resolve("res"), name);
    Files.writeString(stampFile, stamp);
    return dir;
  }

  /**
   * Matches a self-closing or empty-bodied <id> whose only attribute is name, with the name in
   * group 1.
   */
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
  /**
   * Two patterns are needed because AAPT2 output can put format before name or after it. Only
   * android:-prefixed attrs are matched, so a library's own attrs keep their format.
   */
  static final Pattern ANDROID_ATTR_FORMAT1 =
      Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"");
  static final Pattern ANDROID_ATTR_FORMAT2 =
      Pattern.compile("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"");
  /**
   * Group 2 is the body up to its last '%', for example 30%. Whitespace before </dimen> is
   * dropped.
   */
  static final Pattern PERCENT_DIMEN =
      Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)\\s*</dimen>");
  /**
   * The reluctant DOTALL body makes each definition end at its own </macro>, even when it spans
   * lines.
   */
  static final Pattern MACRO_DEF =
      Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  /**
   * Removes a whole definition together with its indentation and line break, so no blank line is
   * left behind.
   */
  static final Pattern MACRO_DEF_LINE =
      Pattern.compile("[ \\t]*<macro\\s+name=\"[^\"]+\"\\s*>.*?</macro>[ \\t]*\\r?\\n?", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

  /**
   * AARs are built with AAPT2; Debian's aapt is AAPT1. Rewrite the AAPT2-only syntax that
   * AAPT1 rejects, without changing meaning:
   *  - <id name="x"/>                       -> <item type="id" name="x"/>
   *  - <attr name="android:x" format="y"/>  -> <attr name="android:x"/>   (AAPT1: "already defined")
   *  - <dimen name="x">30%</dimen>          -> <item type="dimen" name="x">30%</item>
   *  - <macro name="m">v</macro> + @macro/m -> v   (expanded, definitions dropped)
   *  - forward references @id/x in layouts  -> @+id/x
   */
  static void rewriteRes(Path res, String lib) throws IOException {
    // An AAR without a res directory has nothing to rewrite.
    if (!Files.isDirectory(res)) return;
    List<Path> xmls;
    try (Stream<Path> s = Files.walk(res)) {
      xmls = s.filter(p -> p.toString().endsWith(".xml") && Files.isRegularFile(p)).collect(Collectors.toList());
    }
    // Macros are collected from all values files before any file is changed, because a reference
    // in one file can name a macro defined in another. If two files define the same name, the one
    // read later wins.
    Map<String, String> macros = new HashMap<>();
    for (Path p : xmls) {
      if (!isValues(p)) continue;
      Matcher m = MACRO_DEF.matcher(Files.readString(p));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    // Counters in order: ids, android attr formats, percent dimens, layout forward refs and macro
    // refs. They are used only for the summary line.
    int[] counts = new int[5];
    for (Path p : xmls) {
      String s = Files.readString(p), o = s;
      // The decision rests on the parent directory's name prefix, so values-night and layout-land
      // are handled the same as values and layout.
      if (isValues(p)) {
        // Each construct is counted before it is replaced, because afterwards its pattern no
        // longer matches.
        counts[0] += count(ID_TAG, s);
        s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
        counts[1] += count(ANDROID_ATTR_FORMAT1, s) + count(ANDROID_ATTR_FORMAT2, s);
        s = ANDROID_ATTR_FORMAT1.matcher(s).replaceAll("<attr name=\"$1\"");
        s = ANDROID_ATTR_FORMAT2.matcher(s).replaceAll("<attr name=\"$1\"");
        counts[2] += count(PERCENT_DIMEN, s);
        s = PERCENT_DIMEN.matcher(s).replaceAll("<item type=\"dimen\" name=\"$1\">$2</item>");
        // Definitions can be dropped here because the map already holds their values for the
        // expansion below.
        s = MACRO_DEF_LINE.matcher(s).replaceAll("");
      } else if (p.getParent().getFileName().toString().startsWith("layout")) {
        // Splitting with limit -1 keeps trailing empty pieces, so n occurrences give n + 1 pieces.
        // Using @+id/ declares the id if no earlier file did, and names the same id if one did.
        counts[3] += s.split("=\"@id/", -1).length - 1;
        s = s.replace("=\"@id/", "=\"@+id/");
      }
      // Expansion runs in rounds, at most 10, so a macro whose value refers to another macro is
      // also resolved. For example, @macro/a → @macro/b → v takes two rounds. References still
      // present after 10 rounds stay in the text.
      for (int i = 0; i < 10 && MACRO_REF.matcher(s).find(); i++) {
        Matcher m = MACRO_REF.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
          String v = macros.get(m.group(1));
          // An unknown macro stops the build and names the library and the file.
          if (v == null) throw new IOException(lib + ": unknown macro " + m.group(1) + " in " + p);
          counts[4]++;
          // quoteReplacement makes any $ or \ in a macro value literal.
          m.appendReplacement(sb, Matcher.quoteReplacement(v));
        }
        m.appendTail(sb);
        s = sb.toString();
      }
      // Only changed files are written, so untouched files keep their modification times.
      if (!s.equals(o)) Files.writeString(p, s);
    }
    // Nothing is printed for an AAR that needed no rewriting.
    if (Arrays.stream(counts).sum() > 0) {
      System.out.printf("[android-resources] %s: rewrote for aapt1: %d <id>, %d android:attr formats,"
          + " %d %%-dimens, %d layout @id forward refs, %d @macro refs (%d macros)%n",
          lib, counts[0], counts[1], counts[2], counts[3], counts[4], macros.size());
    }
  }

  /**
   * True for files in any directory whose name starts with "values", such as
   * res/values-v21/styles.xml.
   */
  static boolean isValues(Path p) {
    return p.getParent().getFileName().toString().startsWith("values");
  }

  /**
   * Counts non-overlapping matches from the start of s.
   */
  static int count(Pattern p, String s) {
    Matcher m = p.matcher(s);
    int n = 0;
    while (m.find()) n++;
    return n;
  }

  // ---------------------------------------------------------------- 3. classes
  /** Extracts classes.jar and libs/*.jar of the AARs into out; files of an earlier, different
   *  set of AARs (a changed version) are deleted first, so no stale class stays behind. */
  static void extractClasses(List<Path> aarDirs, Path out) throws IOException {
    Files.createDirectories(out);
    // The key lists each jar's path and size, one per line, in AAR order and sorted within libs.
    // It decides whether out already holds this exact set of jars.
    StringBuilder key = new StringBuilder();
    List<Path> jars = new ArrayList<>();
    for (Path d : aarDirs) {
      Path cj = d.resolve("classes.jar");
      if (Files.exists(cj)) jars.add(cj);
      Path libs = d.resolve("libs");
      if (Files.isDirectory(libs)) {
        try (Stream<Path> s = Files.list(libs)) {
          // Sorting keeps the key stable whatever order the file system lists the jars in.
          s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
        }
      }
    }
    for (Path j : jars) key.append(j).append(' ').append(Files.size(j)).append('\n');
    Path stamp = out.resolve(".aar-classes");
    Path listing = out.resolve(".aar-classes.files");
    // With the same jars and sizes, the classes already in out are kept and nothing is written.
    if (Files.exists(stamp) && Files.readString(stamp).equals(key.toString())) return;
    if (Files.exists(listing)) {
      // Deletes exactly the files the previous run recorded. The project's own classes in the same
      // directory are left alone, and empty directories stay.
      for (String f : Files.readAllLines(listing)) Files.deleteIfExists(out.resolve(f));
    }
    // The stamp is removed before extracting, so a run that fails midway is not taken as up to
    // date next time.
    Files.deleteIfExists(stamp);
    TreeSet<String> written = new TreeSet<>();
    for (Path j : jars) {
      try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(j)))) {
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
          String n = e.getName();
          // Skips directory entries (parents are created as needed), the jar manifest, module-info
          // classes and signature files. None of these describe a merged class directory.
          if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
              || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
          Path f = out.resolve(n).normalize();
          if (!f.startsWith(out)) throw new IOException("bad entry " + n + " in " + j);
          Files.createDirectories(f.getParent());
          // When two jars hold the same entry, the later jar's copy wins. The set records the name
          // only once.
          Files.copy(zin, f, StandardCopyOption.REPLACE_EXISTING);
          written.add(n);
        }
      }
    }
    // The listing is written before the stamp, so whenever the stamp exists it has a matching list
    // of files to delete.
    Files.write(listing, written);
    Files.writeString(stamp, key.toString());
  }

  // ---------------------------------------------------------------- 4. android attr stubs
  static Path buildAndroidStub(Path work) throws Exception {
    // The stub is rebuilt on every run. Its cost is small next to the app link.
    Path dir = work.resolve("android-stub");
    deleteTree(dir);
    Files.createDirectories(dir.resolve("res/values"));
    // The package name "android" makes the stub's attributes resolve as android:name during the
    // app link.
    Files.writeString(dir.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    Files.copy(path("android-stubs"), dir.resolve("res/values/stubs.xml"));
    Path apk = work.resolve("android-stub.apk");
    // The stub is compiled from the attribute file alone. Its output apk is only ever used as an
    // -I include.
    List<String> cmd = List.of(opt.getOrDefault("aapt", "aapt"), "package", "-f", "-x",
        "-M", dir.resolve("AndroidManifest.xml").toString(), "-S", dir.resolve("res").toString(),
        "-F", apk.toString());
    run(cmd, work.resolve("aapt-stub.log"));
    return apk;
  }

  // ---------------------------------------------------------------- 5. aapt
  /**
   * --r-mode aapt (default): aapt -J writes R.java for the app package, the extra app packages
   *   and every library package (--extra-packages); each is a full copy of the table.
   * --r-mode lean: aapt -J writes R.java only for the app package and the extra app packages;
   *   each library gets an R.java with just the symbols of its own R.txt, valued from the
   *   final table (what the Android Gradle plugin does). Much faster to write and compile.
   */
  static Path runAapt(Path work, Path stubApk, List<Path> aarDirs) throws Exception {
    Path rOut = path("r-out");
    Path apk = work.resolve("resources.ap_");
    String appPackage = manifestPackage(path("manifest"));
    // Any value other than aapt or lean is rejected before aapt runs.
    String mode = opt.getOrDefault("r-mode", "aapt");
    if (!mode.equals("aapt") && !mode.equals("lean")) throw new IllegalArgumentException("--r-mode aapt|lean");
    LinkedHashSet<String> extraApp = new LinkedHashSet<>();
    // Splits on colons, commas or whitespace. Empty pieces from leading separators are skipped,
    // and the set drops duplicates while keeping order, so " a.b, c.d:a.b" gives [a.b, c.d].
    for (String p : opt.getOrDefault("extra-app-packages", "").split("[:,\\s]+")) if (!p.isEmpty()) extraApp.add(p);
    // library package -> its R.txt files (several AARs may share a package)
    LinkedHashMap<String, List<Path>> libPackages = new LinkedHashMap<>();

    // -m makes aapt create package directories under -J. --auto-add-overlay lets later -S
    // directories add resources that earlier ones don't have.
    List<String> cmd = new ArrayList<>(List.of(opt.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
        "--auto-add-overlay", "-M", path("manifest").toString()));
    // -S order = precedence (left-most wins): the app first, then libraries in Maven's order.
    Path appRes = path("res");
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    for (Path d : aarDirs) {
      Path res = d.resolve("res");
      // Empty res trees are left off the command line.
      if (Files.isDirectory(res) && hasFiles(res)) { cmd.add("-S"); cmd.add(res.toString()); }
      Path man = d.resolve("AndroidManifest.xml");
      Path rtxt = d.resolve("R.txt");
      // an AAR without symbols (empty or no R.txt) has no code that reads its own R
      if (Files.exists(man) && Files.exists(rtxt) && Files.size(rtxt) > 0) {
        // AARs that share a package add all their R.txt files under one key, so lean mode merges
        // them into one R.java.
        libPackages.computeIfAbsent(manifestPackage(man), k -> new ArrayList<>()).add(rtxt);
      }
    }
    // The app's own package always gets its full R from -J and is never treated as a library.
    libPackages.remove(appPackage);
    Path assets = path("assets");
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    // The framework comes first, then the stub. Both resolve android: references, but neither is
    // packaged into the .ap_.
    cmd.addAll(List.of("-I", path("framework-res").toString(), "-I", stubApk.toString()));
    String maxRes = opt.getOrDefault("max-res-version", "");
    if (!maxRes.isEmpty()) { cmd.add("--max-res-version"); cmd.add(maxRes); }
    // application id differing from the namespace (the R package stays the manifest's)
    String appId = opt.getOrDefault("application-id", "");
    if (!appId.isEmpty()) { cmd.add("--rename-manifest-package"); cmd.add(appId); }
    LinkedHashSet<String> extra = new LinkedHashSet<>(extraApp);
    // In aapt mode every library package is passed as an extra package, so aapt writes a full R
    // copy for each. Lean mode leaves them for writeLeanR.
    if (mode.equals("aapt")) extra.addAll(libPackages.keySet());
    // Removed in case the app package was also listed among the extra app packages.
    extra.remove(appPackage);
    // Joined with ':', for example --extra-packages a.b:c.d.
    if (!extra.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extra)); }
    // --output-text-symbols writes the final R.txt into work. The up-to-date check and writeLeanR
    // both read it.
    cmd.addAll(List.of("-J", rOut.toString(), "-F", apk.toString(), "--output-text-symbols", work.toString()));

    // up-to-date check: same command, same input files -> keep the .ap_ and R sources (javac
    // then has nothing to recompile)
    String fingerprint = fingerprint(cmd, mode, aarDirs);
    Path fpFile = work.resolve("aapt.fingerprint");
    // aapt is skipped only if the fingerprint matches and every output still exists, so deleting
    // any output forces a rerun.
    if (Files.exists(fpFile) && Files.readString(fpFile).equals(fingerprint) && Files.exists(apk)
        && Files.exists(work.resolve("R.txt")) && Files.isDirectory(rOut)) {
      System.out.println("[android-resources] resources up to date");
      return apk;
    }
    // The fingerprint is removed before running, so a failed aapt run is not taken as up to date
    // next time.
    Files.deleteIfExists(fpFile);
    // Clearing the R output removes R.java files of packages that are no longer listed.
    deleteTree(rOut);
    Files.createDirectories(rOut);
    run(cmd, work.resolve("aapt.log"));
    if (mode.equals("lean")) {
      // Extra app packages already got full R files from aapt, so lean R files are not written
      // over them.
      for (String p : extraApp) libPackages.remove(p);
      writeLeanR(work.resolve("R.txt"), libPackages, rOut);
    }
    Files.writeString(fpFile, fingerprint);
    System.out.printf("[android-resources] aapt: R (%s mode) for %s + %d app + %d library packages, %s%n",
        mode, appPackage, extraApp.size(), libPackages.size(), apk);
    return apk;
  }

  /**
   * Builds a text from the mode, the whole command, each AAR's unpack stamp, and a path, size and
   * time line for every file under the listed inputs. Files are sorted for a stable order and
   * missing inputs are skipped. Any change to any of these gives a different text.
   */
  static String fingerprint(List<String> cmd, String mode, List<Path> aarDirs) throws IOException {
    StringBuilder sb = new StringBuilder(mode).append('\n').append(String.join(" ", cmd)).append('\n');
    // Every directory passed here came from unpack, which always writes .unpacked.
    for (Path d : aarDirs) sb.append(Files.readString(d.resolve(".unpacked"))).append('\n');
    for (String k : List.of("manifest", "res", "assets", "android-stubs", "framework-res")) {
      Path p = path(k);
      if (!Files.exists(p)) continue;
      try (Stream<Path> s = Files.walk(p)) {
        for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
          sb.append(f).append(' ').append(Files.size(f)).append(' ')
            .append(Files.getLastModifiedTime(f).toMillis()).append('\n');
        }
      }
    }
    return sb.toString();
  }

  static void writeLeanR(Path finalRtxt, Map<String, List<Path>> libPackages, Path rOut) throws IOException {
    // Each final R.txt line reads "javaType type name value". For example, "int string app_name
    // 0x7f0b0001" gives key "string app_name" → {int, 0x7f0b0001}. The split limit of 4 keeps a
    // styleable array value such as "{ 0x1, 0x2 }" whole.
    Map<String, String[]> table = new HashMap<>(); // "type name" -> {javaType, value}
    for (String l : Files.readAllLines(finalRtxt)) {
      String[] f = l.split(" ", 4);
      if (f.length == 4) table.put(f[1] + " " + f[2], new String[] {f[0], f[3]});
    }
    int missing = 0;
    for (Map.Entry<String, List<Path>> e : libPackages.entrySet()) {
      // TreeMaps sort the inner classes by type and the fields by name. This keeps the output
      // stable, and a symbol listed by several R.txt files of one package is written once.
      TreeMap<String, TreeMap<String, String>> types = new TreeMap<>();
      for (Path rtxt : e.getValue()) {
        for (String l : Files.readAllLines(rtxt)) {
          String[] f = l.split(" ", 4);
          if (f.length != 4) continue;
          String[] v = table.get(f[1] + " " + f[2]);
          String decl;
          if (v == null) { // e.g. a resource only in a dropped res/*-v30+ directory
            missing++;
            // The fallback keeps library code compiling: an int field gets 0 and an int[] field
            // gets an empty array.
            decl = f[0].equals("int[]") ? "int[] " + f[2] + " = {}" : "int " + f[2] + " = 0";
          } else {
            // The Java type and value come from the final table, so the library's R matches the
            // ids in the .ap_.
            decl = v[0] + " " + f[2] + " = " + v[1];
          }
          types.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], decl);
        }
      }
      StringBuilder sb = new StringBuilder("/* generated by build-tools/AndroidResources.java from R.txt */\n");
      sb.append("package ").append(e.getKey()).append(";\n\npublic final class R {\n  private R() {}\n");
      for (Map.Entry<String, TreeMap<String, String>> t : types.entrySet()) {
        sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ")
          .append(t.getKey()).append("() {}\n");
        for (String d : t.getValue().values()) sb.append("    public static final ").append(d).append(";\n");
        sb.append("  }\n");
      }
      sb.append("}\n");
      // The file path comes from the package, so a.b.c becomes <r-out>/a/b/c/R.java.
      Path f = rOut.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      Files.writeString(f, sb);
    }
    if (missing > 0) {
      System.out.println("[android-resources] note: " + missing + " symbols of library R.txt files are not"
          + " in the linked table (resources of other versions of their dependencies, or only in a dropped"
          + " res/*-v30+ directory); their fields are 0 / {} and fail only if used");
    }
  }

  /**
   * True if any regular file exists at any depth below dir.
   */
  static boolean hasFiles(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) {
      return s.anyMatch(Files::isRegularFile);
    }
  }

  /**
   * [^>]*? keeps the search inside the <manifest> start tag, which may span lines, and group 1
   * takes the package value.
   */
  static final Pattern PACKAGE_ATTR = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);

  static String manifestPackage(Path manifest) throws IOException {
    Matcher m = PACKAGE_ATTR.matcher(Files.readString(manifest));
    if (!m.find()) throw new IOException("no package attribute in " + manifest);
    return m.group(1);
  }

  /** Runs a command; prints its output except the noise of the stub package; fails on error. */
  static void run(List<String> cmd, Path log) throws Exception {
    Process p;
    try {
      // stdout and stderr go into the log file together, which is read back once the process ends.
      p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(log.toFile()).start();
    } catch (IOException e) {
      // Starting fails when the program can't be found. The message names the packages that
      // provide it.
      throw new IOException("cannot run " + cmd.get(0) + ": install Debian's packages aapt and"
          + " android-framework-res (apt-get install aapt android-framework-res; see .ci/run)", e);
    }
    int rc = p.waitFor();
    List<String> lines = Files.readAllLines(log, StandardCharsets.UTF_8);
    List<String> shown = lines.stream()
        .filter(l -> !l.isBlank())
        .filter(l -> !l.contains("is beyond type entryCount")            // stub ids past API 29's table
            && !l.contains("ResTable_typeSpec entry count inconsistent") // same cause
            && !l.startsWith("max res "))                                 // --max-res-version skips
        .collect(Collectors.toList());
    // Output is shown only on failure or when --verbose is true.
    if (rc != 0 || Boolean.parseBoolean(opt.getOrDefault("verbose", "false"))) {
      shown.forEach(l -> System.out.println("[aapt] " + l));
    }
    if (rc != 0) {
      throw new IOException("command failed (" + rc + "), full log in " + log + ":\n  " + String.join(" ", cmd));
    }
  }

  // ---------------------------------------------------------------- 6. Robolectric
  static void writeTestConfig(Path apk) throws IOException {
    // These are the keys Robolectric reads. The values are absolute paths from the options plus
    // the manifest's package.
    Properties p = new Properties();
    p.setProperty("android_merged_manifest", path("manifest").toString());
    p.setProperty("android_merged_resources", path("res").toString());
    p.setProperty("android_merged_assets", path("assets").toString());
    p.setProperty("android_resource_apk", apk.toString());
    p.setProperty("android_custom_package", manifestPackage(path("manifest")));
    // Written under the test output, so the file is on the test class path at this resource name.
    Path f = path("test-classes").resolve("com/android/tools/test_config.properties");
    Files.createDirectories(f.getParent());
    try (Writer w = Files.newBufferedWriter(f)) {
      p.store(w, "written by build-tools/AndroidResources.java");
    }
  }

  /**
   * Deletes files first and then each directory after its contents. A missing directory is a
   * no-op. Links are not followed, so a link itself is deleted and not its target.
   */
  static void deleteTree(Path dir) throws IOException {
    if (!Files.exists(dir)) return;
    Files.walkFileTree(dir, new SimpleFileVisitor<Path>() {
      @Override public FileVisitResult visitFile(Path f, BasicFileAttributes a) throws IOException {
        Files.delete(f);
        return FileVisitResult.CONTINUE;
      }
      @Override public FileVisitResult postVisitDirectory(Path d, IOException e) throws IOException {
        Files.delete(d);
        return FileVisitResult.CONTINUE;
      }
    });
  }
}
